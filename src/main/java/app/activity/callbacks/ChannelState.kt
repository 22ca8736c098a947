package app.activity.callbacks

/**
 * The three positions a channel's range is set for: open, middle and closed.
 */
enum class ChannelState {
    OPEN,
    MEDIAN,
    CLOSE
}
