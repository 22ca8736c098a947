/*
 * A WebViewClient that overrides nothing, so it keeps the default behavior.
 */
package com.garvarel.sj.dialog;

import android.webkit.WebViewClient;

public final class DialogWebViewClient extends WebViewClient {

}
