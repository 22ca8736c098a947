// Stand-in for the swipe-back library's keyboard helper (obfuscated v9.l_2.a): hides the soft
// keyboard of an activity before it leaves.
package v9;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class l_2 {
    private l_2() {}

    public static void a(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
