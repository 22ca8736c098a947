// Stand-in for Android-PickerView's picker options (the app names them picker.TimePickerConfig):
// the settings WheelTimePicker builds its view from.
package picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import wheel.DividerStyle;

public class TimePickerConfig {
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public int confirmColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleColor = 0xFF000000;
    public int backgroundColor = 0xFFFFFFFF;
    /** When set, the confirm button shows this icon instead of text. */
    public Drawable submitIcon;
    /** Wheel text size in sp. */
    public int textSize = 18;
    public int dividerColor = 0xFFD5D5D5;
    /** Kept for the caller; the wheels carry no unit labels, so it changes nothing. */
    public boolean centerLabel;
    public DividerStyle dividerStyle = DividerStyle.FILL;
    public int itemsVisibleCount = 7;
    public Context context;
    public TimeSelectListener timeSelectListener;
    public String titleText = "";
    /** The view the picker is added to; the activity's content view when left null. */
    public ViewGroup decorView;
}
