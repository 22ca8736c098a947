// Stand-in for ImmersionBar's EMUI3NavigationBarObserver (com.gyf.immersionbar) under its
// obfuscated name e_2: a is the list of bars it calls back.
package com.gyf.immersionbar;

import java.util.ArrayList;

public class e_2 {
    public final ArrayList<h_2> a = new ArrayList<>();
}
