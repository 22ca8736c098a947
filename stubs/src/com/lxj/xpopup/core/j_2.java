// Stand-in for XPopup (com.lxj.xpopup): j_2 is the obfuscated name under which the app creates a PopupInfo.
package com.lxj.xpopup.core;

public class j_2 extends PopupInfo {
}
