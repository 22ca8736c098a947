// Stand-in for ImmersionBar's NavigationBarObserver (com.gyf.immersionbar) under its obfuscated
// name i_2: a is the single instance, which keeps the navigation-bar listeners.
package com.gyf.immersionbar;

import java.util.ArrayList;

public class i_2 {
    public static final i_2 a = new i_2();
    private final ArrayList<OnNavigationBarListener> listeners = new ArrayList<>();

    public void removeOnNavigationBarListener(OnNavigationBarListener listener) {
        listeners.remove(listener);
    }
}
