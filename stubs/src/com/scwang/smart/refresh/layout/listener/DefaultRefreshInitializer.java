// Stand-in for SmartRefreshLayout's DefaultRefreshInitializer (io.github.scwang90:refresh-layout-kernel):
// sets up every new layout when it is constructed.
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
