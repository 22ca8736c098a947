package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.bean.HomeBannerBean;
import com.garvarel.sj.bean.TabBean;
import com.garvarel.sj.databinding.FragmentHomeBinding;
import com.garvarel.sj.ui.fragment.HomeFragment;
import com.youth.banner.listener.OnBannerListener;

import kotlin.text.StringsKt;

public final class HomeBannerListener implements OnBannerListener<HomeBannerBean>, BaseQuickAdapter.OnItemClickListener<TabBean> {

    public final HomeFragment fragment;

    @Override
    public void OnBannerClick(HomeBannerBean data, int position) {
        HomeBannerBean item = data;
        String url = item.getUrl();
        HomeFragment host = this.fragment;
        host.getClass();

        if (url != null) {
            CharSequence trimmed = StringsKt.trim(url);
            url = trimmed.toString();
        } else {
            url = null;
        }

        if (url == null || url.length() == 0) {
            ToastUtil.INSTANCE.show("跳转地址为空");
            return;
        }

        if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://",
                false)) {
            url = "https://" + url;
        }

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        Context activity = host.getActivity();
        // When the fragment has no activity, the method does nothing and shows no toast.
        if (activity != null) {
            PackageManager pm = activity.getPackageManager();
            if (pm != null) {
                if (intent.resolveActivity(pm) != null) {
                    host.startActivity(intent);
                } else {
                    ToastUtil.INSTANCE.show("未找到可用浏览器");
                }
            }
        }
    }

    @Override
    public void onClick(BaseQuickAdapter<TabBean, ?> adapter, View view, int position) {
        HomeFragment host = this.fragment;
        host.getTabAdapter().updateSelectedIndex(position);

        FragmentHomeBinding binding = (FragmentHomeBinding) host.getBinding();
        binding.viewpager.setCurrentItem(position, true);
    }

    public HomeBannerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

}
