// Stand-in for a library's floating window (the app names it overlay.FloatingWindow): view is
// shown in owner.container; showing and attached tell its state.
package overlay;

import android.view.View;
import android.view.ViewManager;

public class FloatingWindow {
    public Owner owner;
    public View view;
    public boolean showing;
    public boolean attached;

    /** What the window is shown in. */
    public static class Owner {
        public ViewManager container;
    }
}
