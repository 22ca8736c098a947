// Stand-in for ImmersionBar (com.gyf.immersionbar): d_2 is the obfuscated holder of the single
// EMUI3 navigation-bar observer (e_2).
package com.gyf.immersionbar;

public class d_2 {
    public static final e_2 a = new e_2();
}
