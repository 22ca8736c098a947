// Stand-in for the carrier one-key login SDK: clicks on the SDK's auth page controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
