// Stand-in for XPopup (com.lxj.xpopup): a popup is a full-screen dim layer holding a content box,
// shown in a full-screen translucent Dialog over the context's Activity. The first show() inflates
// getImplLayoutId() and calls onCreate(); dismiss() closes it; back key / outside touch / host
// lifecycle destroy dismiss it as PopupInfo says.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    /** The content; set by popups that build it in code, else inflated from getImplLayoutId(). */
    protected View implView;
    private final FrameLayout contentView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private boolean created, showing;
    private Lifecycle boundLifecycle;
    private final LifecycleEventObserver hostObserver = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) close();
    };

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(clamp(widthSpec, getMaxWidth()), clamp(heightSpec, getMaxHeight()));
            }
        };
        contentView.setClickable(true); // so touches on the content do not reach the dim layer
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (popupInfo.b) dismiss();
        });
    }

    private static int clamp(int spec, int max) {
        if (max <= 0 || MeasureSpec.getSize(spec) <= max) return spec;
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec));
    }

    /** Sets the size and gravity of the content box inside the full-screen layer. */
    protected void placeContent(int width, int height, int gravity) {
        contentView.setLayoutParams(new LayoutParams(width, height, gravity));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return contentView;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public int getAnimationDuration() {
        return getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Lifecycle host = popupInfo.g != null ? popupInfo.g : popupInfo.hostLifecycle;
        Activity activity = findActivity(getContext());
        if (host == null && activity instanceof LifecycleOwner) host = ((LifecycleOwner) activity).getLifecycle();
        if (host != null && host.getCurrentState() == Lifecycle.State.DESTROYED) return this;
        if (dialog == null) {
            dialog = new Dialog(activity != null ? activity : getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.a) dismiss();
                return true;
            });
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        showing = true;
        if (!created) {
            created = true;
            if (implView == null) implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, false);
            contentView.addView(implView);
            onCreate();
        }
        if (host != null) {
            boundLifecycle = host;
            host.addObserver(hostObserver);
        }
        // The popup appears at once with no show animation, unlike XPopup, which animates the
        // content and the dim layer in.
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        close();
    }

    // Also run when the host lifecycle is destroyed, even if a subclass's dismiss() refuses.
    private void close() {
        if (!showing) return;
        showing = false;
        if (boundLifecycle != null) boundLifecycle.removeObserver(hostObserver);
        boundLifecycle = null;
        beforeDismiss();
        // The dialog closes at once, unlike XPopup, which runs its dismiss animation before the
        // popup goes away.
        dialog.dismiss();
        onDismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
