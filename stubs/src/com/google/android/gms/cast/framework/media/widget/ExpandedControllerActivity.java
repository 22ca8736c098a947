// Stand-in for Google Play services' ExpandedControllerActivity: l(state) applies a controller
// state update. The stand-in shows no controls, so it does nothing.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
    public void l(Object state) {
    }
}
