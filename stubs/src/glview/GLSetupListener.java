// Stand-in for GSYVideoPlayer's GL view setup (the app names it glview.GLSetupListener): what the
// GL view was added with, so it can be added again.
package glview;

import android.content.Context;
import android.view.ViewGroup;

public class GLSetupListener {
    public Context context;
    public ViewGroup parent;
    public int rotation;
    public Object surfaceView;
    public Object measureView;
    public int renderMode;
}
