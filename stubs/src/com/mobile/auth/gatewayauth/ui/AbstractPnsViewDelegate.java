// Stand-in for the carrier one-key login SDK: a view the app lays over the SDK's auth page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
