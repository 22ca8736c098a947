// Stand-in for Android-PickerView's time-select listener: told the date picked on confirm.
package picker;

import java.util.Date;

public interface TimeSelectListener {
    void onTimeSelected(Date date);
}
