package rocker;

/** Listener of RockerCustomView. */
public interface RockerCallback {
    /** The knob is touched. */
    void onStart();

    /**
     * @param direction where the knob points
     * @param angle     vertical deflection, 0 at the centre to 1 at the edge
     * @param length    horizontal deflection, 0 at the centre to 1 at the edge
     */
    void direction(ScanDelegate direction, float angle, float length);

    /** The knob is released and back at the centre. */
    void onFinish();
}
