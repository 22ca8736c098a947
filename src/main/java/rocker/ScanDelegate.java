package rocker;

/**
 * The nine states of an excavator rocker (RockerCustomView): centre, the four straight directions
 * and the four diagonals. UP and DOWN are the vertical axis, LEFT and RIGHT the horizontal one.
 */
public enum ScanDelegate {
    CENTER,
    UP,
    DOWN,
    LEFT,
    RIGHT,
    LEFT_UP,
    LEFT_DOWN,
    RIGHT_UP,
    RIGHT_DOWN
}
