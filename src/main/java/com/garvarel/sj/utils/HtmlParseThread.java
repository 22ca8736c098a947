/*
 * Converts HTML to styled text on its own thread, since HtmlImageGetter may download images while
 * parsing. The Spanned result then goes to the given handler in a message with what 1 and the text
 * as obj.
 */
package com.garvarel.sj.utils;

import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

/**
 * html标签的解析线程
 */

public final class HtmlParseThread extends Thread {
    public final MixedMessageHandler handler;
    public final String html;
    public final TextView view;

    public HtmlParseThread(TextView textView, String str, MixedMessageHandler mixedMessageHandler) {
        this.view = textView;
        this.html = str;
        this.handler = mixedMessageHandler;
    }

    @Override
    public final void run() {
        HtmlImageGetter htmlImageGetter = new HtmlImageGetter(this.view);
        // With a null tag handler, tags that Html does not know are ignored.
        Spanned fromHtml = Html.fromHtml(this.html, htmlImageGetter, null);
        // 图片样式显示需要加载网络图片，而异步加载的图片需要在handler中显示出来
        Message obtain = new Message();
        obtain.what = 1;
        obtain.obj = fromHtml;
        this.handler.sendMessage(obtain);
    }
}
