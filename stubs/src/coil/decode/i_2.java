// Stand-in for coil's ExifData (internal in coil 2.4.0): whether the image is flipped (a) and its
// rotation in degrees (b); c is the value for no EXIF transformation.
package coil.decode;

public final class i_2 {
    public static final i_2 c = new i_2(false, 0);

    public final boolean a;
    public final int b;

    public i_2(boolean a, int b) {
        this.a = a;
        this.b = b;
    }
}
