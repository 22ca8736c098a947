// Stand-in for SmartRefreshLayout's RefreshHeader (io.github.scwang90:refresh-layout-kernel):
// the view shown at the top while refreshing.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
