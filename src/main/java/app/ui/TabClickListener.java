/*
 * A click listener that switches a fragment's view pager to a fixed position. Kind 0 casts the
 * fragment to DiscoveryFragment and sets its vp page through the single-argument call. Any other
 * kind casts it to ProxyHomeFragment and moves its viewpager with smooth scrolling.
 */
package app.ui;

import android.view.View;

import com.garvarel.app.base.BaseFragment;
import com.garvarel.sj.databinding.FragmentDiscoveryBinding;
import com.garvarel.sj.databinding.FragmentProxyHomeBinding;
import com.garvarel.sj.ui.fragment.DiscoveryFragment;
import com.garvarel.sj.ui.fragment.ProxyHomeFragment;

public final class TabClickListener implements View.OnClickListener {

    public final BaseFragment fragment;
    public final int position;
    /**
     * Must match the fragment's actual type, or the cast in onClick throws ClassCastException.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DiscoveryFragment host = (DiscoveryFragment) this.fragment;
                FragmentDiscoveryBinding binding = (FragmentDiscoveryBinding) host.getBinding();
                binding.vp.setCurrentItem(this.position);
                break;
            }
            default: {
                ProxyHomeFragment host = (ProxyHomeFragment) this.fragment;
                FragmentProxyHomeBinding binding = (FragmentProxyHomeBinding) host.getBinding();
                binding.viewpager.setCurrentItem(this.position, true);
                break;
            }
        }
    }

    public TabClickListener(BaseFragment fragment, int position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
    }

}
