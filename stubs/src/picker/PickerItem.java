// Stand-in for Android-PickerView's picker item interface (the app names it picker.PickerItem):
// the text a picker shows for one item.
package picker;

public interface PickerItem {
    String getPickerViewText();
}
