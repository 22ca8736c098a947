/*
 * Holds the integer IDs of the app's style and theme resources, for places where Android takes a
 * style ID, such as Activity.setTheme.
 */
package com.garvarel.sj;

public final class R$style {
    public static final int CircleImageStyle = 2131951920;
    public static final int CircleStyle = 2131951921;
    public static final int CircleStyle16 = 2131951922;
    public static final int CircleStyleTop = 2131951923;
    public static final int Fullscreen = 2131951958;
    public static final int HomeDialog = 2131951959;
    public static final int RoundedImage8 = 2131952002;
    public static final int Theme_AppTheme = 2131952249;
    /**
     * Declared after Theme_AppTheme yet numerically lower (2131952226 against 2131952249), so the
     * order of declaration here says nothing about the order of the values.
     */
    public static final int Theme_App_Starting = 2131952226;
    public static final int Theme_AuthProtocolBridge = 2131952250;

    private R$style() {}
}
