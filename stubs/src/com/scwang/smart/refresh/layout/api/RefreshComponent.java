// Stand-in for SmartRefreshLayout's RefreshComponent (io.github.scwang90:refresh-layout-kernel):
// the view the layout shows while refreshing or loading more.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshComponent {
    View getView();

    /** Told true when the layout starts refreshing / loading more with this view, false when it finishes. */
    void onRunning(boolean running);
}
