// Stand-in for XPopup (com.lxj.xpopup): the display options of a popup, read by BasePopupView.show().
// The app sets fields by obfuscated letters. The callers show what a, b and g mean; c, d, e and f
// (c, e = false on bottom pickers; d = 1, f = true on the loading popup) they do not: kept unread.
package com.lxj.xpopup.core;

import androidx.lifecycle.Lifecycle;

public class PopupInfo {
    /** Back key dismisses the popup. */
    public boolean a = true;
    /** A touch on the dim layer outside the content dismisses the popup. */
    public boolean b = true;
    public boolean c = true;
    public int d;
    public boolean e = true;
    public boolean f;
    /** Host lifecycle: its destruction dismisses the popup. */
    public Lifecycle g;
    /** Same as g, under its real name. */
    public Lifecycle hostLifecycle;
    /** Dim layer behind the content; set by XPopup.Builder.hasShadowBg. */
    public boolean hasShadowBg = true;
    /** Cap on the content height in px, 0 for none; set by XPopup.Builder.maxHeight. */
    public int maxHeight;
}
