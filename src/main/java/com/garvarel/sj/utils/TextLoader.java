/*
 * Sets a TextView's text through a background HtmlParseThread, with a text-mode
 * MixedMessageHandler created on the calling thread to apply the result; null or empty input does
 * nothing.
 */
package com.garvarel.sj.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class TextLoader {
    public static void loadText(TextView textView, String str) {
        if (!TextUtils.isEmpty(str)) {
            MixedMessageHandler handler = new MixedMessageHandler();
            handler.target = textView;
            new HtmlParseThread(textView, str, handler).start();
        }
    }
}
