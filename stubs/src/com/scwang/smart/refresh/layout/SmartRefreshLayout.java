// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): a FrameLayout around its
// content child. A pull down with the content at its top (or h()) starts refreshing and calls the refresh
// listener; a pull up with the content at its bottom starts loading more and calls the load-more listener.
// The header / footer made by the default creators is shown while refreshing / loading more, until a
// finish call. Members carry the obfuscated names the app calls.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import d7.b;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;
    private static DefaultRefreshInitializer initializer;

    /** Disable content when refreshing: the content gets no touches while refreshing. */
    public boolean R_2;
    /** Disable content when loading: the content gets no touches while loading more. */
    public boolean S;
    /** Over-scroll bounce; only stored, this stand-in draws no bounce. */
    public boolean J;
    /** Refresh listener. */
    public OnRefreshListener W;
    /** Current state. */
    public b z0 = b.None;

    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private RefreshComponent header;
    private RefreshComponent footer;
    private final float pullDistance;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
        if (initializer != null) {
            initializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer creator) {
        initializer = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the content so they draw over it; hidden until used.
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addEdge(header, Gravity.TOP);
        }
        if (footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addEdge(footer, Gravity.BOTTOM);
        }
    }

    private void addEdge(RefreshComponent component, int gravity) {
        View view = component.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    /** setOnRefreshListener. */
    public void u(OnRefreshListener listener) {
        W = listener;
    }

    /** setOnLoadMoreListener. */
    public void u(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** setEnableLoadMore(false). */
    public void s() {
        loadMoreEnabled = false;
    }

    /** autoRefresh: starts refreshing and calls the refresh listener. */
    public void h() {
        if (z0 != b.None) {
            return;
        }
        setState(b.Refreshing);
        if (W != null) {
            W.onRefresh(this);
        }
    }

    /** finishRefresh. */
    public void k() {
        if (z0 == b.Refreshing) {
            setState(b.None);
        }
    }

    /** finishRefresh, as called on the RefreshLayout handed to the listeners. */
    @Override
    public void a() {
        k();
    }

    /** Finishes the refresh or the load-more, whichever is running. */
    public void r() {
        setState(b.None);
    }

    private void loadMore() {
        setState(b.Loading);
        loadMoreListener.onLoadMore(this);
    }

    private void setState(b state) {
        z0 = state;
        show(header, state == b.Refreshing);
        show(footer, state == b.Loading);
    }

    private static void show(RefreshComponent component, boolean running) {
        if (component != null && (component.getView().getVisibility() == VISIBLE) != running) {
            component.getView().setVisibility(running ? VISIBLE : GONE);
            component.onRunning(running);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // R_2 / S: while refreshing / loading more the content only still gets the end of a gesture.
        if (((R_2 && z0 == b.Refreshing) || (S && z0 == b.Loading))
                && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && z0 == b.None) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > pullDistance && W != null && (content == null || !content.canScrollVertically(-1))) {
                h();
            } else if (-dy > pullDistance && loadMoreEnabled && loadMoreListener != null
                    && (content == null || !content.canScrollVertically(1))) {
                loadMore();
            }
        }
        super.dispatchTouchEvent(ev);
        // Keep receiving the gesture even when no child takes it.
        return true;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }
}
