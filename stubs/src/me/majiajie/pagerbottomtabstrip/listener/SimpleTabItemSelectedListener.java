// Stand-in for PagerBottomTabStrip's SimpleTabItemSelectedListener: told the newly selected tab
// index and the previously selected one.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
