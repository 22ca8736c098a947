package logging

import com.orhanobut.logger.Logger

/** The app's log facade over the Logger that BaseApplication sets up. */
object AppLogger {
    val instance: AppLogger get() = this

    val printer: AppLogger get() = this

    fun log(message: String) {
        Logger.d(message)
    }

    fun log(priority: Int, throwable: Throwable?, message: String) {
        Logger.log(priority, null, message, throwable)
    }

    fun write(priority: Int, throwable: Throwable?, message: String) {
        log(priority, throwable, message)
    }
}
