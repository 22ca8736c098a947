/*
 * Subclasses get navigation helpers, a shared loading popup and one-time lazy loading.
 * onCreateView registers the fragment with the default EventBus and onDestroyView unregisters it,
 * so subscriber methods receive events only while a view exists, and a recreated view registers
 * again. The isLoaded flag outlives view recreation, so lazyData runs once per fragment instance
 * as long as overrides call super.
 */
package com.garvarel.sj.ui.driving.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Base fragment that pairs EventBus registration with the view's lifetime, runs lazyData on the first
 * resume and reuses one loading popup.
 */
public class BaseFragment extends Fragment {
    protected Context mContext;
    private LoadingPopupView loadingPopup;
    /**
     * Set only in lazyData. An override that skips super leaves it false, and lazyData then runs
     * again on every resume.
     */
    private boolean isLoaded = false;


    public void jumpToNewPage(Class<?> clzz) {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), clzz);
        startActivity(intent);
    }

    public void jumpToNewPage(Class<?> clzz, String key, Parcelable parcelable) {
        Intent intent = new Intent();
        intent.putExtra(key, parcelable);
        intent.setClass(requireActivity(), clzz);
        startActivity(intent);
    }

    public void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

    /**
     * The first call builds the popup and keeps it. Later calls reuse the same instance, so the
     * settings chosen here apply to every show.
     */
    public void showLoading() {
        if (loadingPopup == null) {
            // Build the loading popup and its display options, then show it once
            Context context = this.requireContext();
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.d = 1;
            popupInfo.f = true;
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.post(popupView::setup);
            popupView.a = 1;
            popupView.post(popupView::setup);
            popupView.popupInfo = popupInfo;
            loadingPopup = (LoadingPopupView) popupView.show();
        } else {
            loadingPopup.show();
        }
    }

    public void lazyData() {
        isLoaded = true;
    }

    //------------------------------------------生命周期--------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check avoids a second registration when the view is recreated without
        // destroying the fragment, since EventBus throws on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext stays null until the first onViewCreated, so code that runs earlier must not
        // rely on it.
        mContext = getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading waits for the first resume rather than creation, so lazyData runs on a started
        // fragment whose view exists.
        if(!isLoaded) {
            this.lazyData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
