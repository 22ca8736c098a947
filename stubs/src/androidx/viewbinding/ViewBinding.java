// Stand-in for androidx.databinding:viewbinding (served only from Google's repository):
// the interface the app's hand-kept binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
