/*
 * Builds its content in code: a centred horizontal row with a small ProgressBar and a text label,
 * padded by 12 dp converted with the display density. It returns itself as the footer view.
 * onRunning is empty, so it looks the same whether or not loading runs.
 */
package com.garvarel.mylibrary.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * Load-more footer of every SmartRefreshLayout (set in BaseApplication): a small spinner and a
 * "loading" text in a centred row.
 */
public class MyFooterView extends LinearLayout implements RefreshFooter {

    public MyFooterView(Context context) {
        super(context);
        // 12 dp in pixels, truncated: at density 3 this is 36.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(padding, padding, padding, padding);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        addView(text);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRunning(boolean running) {
    }
}
