package rocker;

/** When RockerCustomView reports a direction. */
public enum CallBackMode {
    /** On every move of the knob. */
    CALL_BACK_MODE_MOVE,
    /** Only when the direction changes. */
    CALL_BACK_MODE_STATE_CHANGE
}
