// Stand-in for SmartRefreshLayout's RefreshFooter (io.github.scwang90:refresh-layout-kernel):
// the view shown at the bottom while loading more.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
}
