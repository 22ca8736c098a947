// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator (io.github.scwang90:refresh-layout-kernel):
// makes the header of every new layout.
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
