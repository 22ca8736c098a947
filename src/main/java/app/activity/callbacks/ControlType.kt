package app.activity.callbacks

/**
 * The direction and accelerator ranges of the car settings: each has a centre and a dynamics
 * range.
 */
enum class ControlType {
    DIRECTION_CENTER,
    DIRECTION_DYNAMICS,
    ACCELERATOR_CENTER,
    ACCELERATOR_DYNAMICS
}
