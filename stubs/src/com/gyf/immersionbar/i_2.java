// Stand-in for ImmersionBar's NavigationBarObserver (com.gyf.immersionbar) under its obfuscated
// name i_2: a is the single instance.
package com.gyf.immersionbar;

public class i_2 {
    public static final i_2 a = new i_2();
    public void removeOnNavigationBarListener(OnNavigationBarListener listener) {
    }
}
