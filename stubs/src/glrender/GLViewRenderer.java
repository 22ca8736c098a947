// Stand-in for GSYVideoPlayer's GL renderer (the app names it glrender.GLViewRenderer): listener is
// told about render errors, pendingUpdate asks for the GL view to be rebuilt, currentEffect() and
// transform are the shader effect and matrix to rebuild it with.
package glrender;

public class GLViewRenderer {
    public Object listener;
    public boolean pendingUpdate;
    public float[] transform = new float[16];
    public Object currentEffect() {
        return null;
    }
}
