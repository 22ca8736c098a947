// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator (io.github.scwang90:refresh-layout-kernel):
// makes the footer of every new layout.
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
