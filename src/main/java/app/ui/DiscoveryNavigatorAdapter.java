package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.garvarel.mylibrary.utils.DensityUtilKt;
import com.garvarel.sj.ui.fragment.DiscoveryFragment;
import com.garvarel.sj.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * The discovery tab strip: one title per entry of the fragment's tabTitles; a click on a title
 * moves the pager to that page (TabClickListener kind 0).
 */
public final class DiscoveryNavigatorAdapter extends CommonNavigatorAdapter {
    public final DiscoveryFragment fragment;

    public DiscoveryNavigatorAdapter(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.getTabTitles().size();
    }

    @Override
    public View getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        int padding = DensityUtilKt.dpToPxInt(context, 10f);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(fragment.getTabTitles().get(index));
        titleView.setOnClickListener(new TabClickListener(fragment, index, 0));
        return titleView;
    }
}
