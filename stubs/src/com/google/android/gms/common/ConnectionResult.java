// Stand-in for Google Play services' ConnectionResult: the status code of a connection attempt
// (4 = SIGN_IN_REQUIRED).
package com.google.android.gms.common;

public class ConnectionResult {
    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }
}
