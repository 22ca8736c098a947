// Stand-in for Android-PickerView's item-selected listener of a WheelView (method a = selected).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void a(int index);
}
