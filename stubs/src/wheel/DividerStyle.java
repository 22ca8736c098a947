// Stand-in for Android-PickerView's wheel divider type (the app names it wheel.DividerStyle):
// FILL draws the dividers of the selected row across the whole wheel.
package wheel;

public enum DividerStyle {
    FILL
}
