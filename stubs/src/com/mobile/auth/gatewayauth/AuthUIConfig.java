// Stand-in for the carrier one-key login SDK: the auth page's layout settings (dp values).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    public int logoOffsetY;
    public int logoHeight;
    public int numFieldOffsetY;
    public int logBtnOffsetY;
    public int logBtnHeight;
    public int switchOffsetY;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setLogoOffsetY(int dp) { config.logoOffsetY = dp; return this; }

        public Builder setLogoHeight(int dp) { config.logoHeight = dp; return this; }

        public Builder setNumFieldOffsetY(int dp) { config.numFieldOffsetY = dp; return this; }

        public Builder setLogBtnOffsetY(int dp) { config.logBtnOffsetY = dp; return this; }

        public Builder setLogBtnHeight(int dp) { config.logBtnHeight = dp; return this; }

        public Builder setSwitchOffsetY(int dp) { config.switchOffsetY = dp; return this; }

        public AuthUIConfig create() { return config; }
    }
}
