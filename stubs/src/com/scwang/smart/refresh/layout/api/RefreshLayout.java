// Stand-in for SmartRefreshLayout's RefreshLayout interface (io.github.scwang90:refresh-layout-kernel):
// the layout as the listeners see it.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    /** Finishes the refresh (called by the app's refresh listeners once they have reloaded). */
    void a();
}
