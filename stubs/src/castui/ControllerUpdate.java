// Stand-in for a Cast controller update of Google Play services (the app names it
// castui.ControllerUpdate): state to apply to activity.
package castui;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ControllerUpdate {
    public ExpandedControllerActivity activity;
    public Object state;
}
