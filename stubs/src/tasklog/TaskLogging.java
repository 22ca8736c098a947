// Stand-in for OkHttp's TaskLogger (the app names it tasklog.TaskLogging): log writes a task's
// line at FINE level, formatDuration is OkHttp's own.
package tasklog;

import java.util.logging.Level;

import scheduling.TaskScheduler;

public final class TaskLogging {
    private TaskLogging() {
    }

    public static void log(TaskScheduler.Task task, TaskScheduler.Queue queue, String message) {
        TaskScheduler.logger.log(Level.FINE, queue + " " + message + ": " + task);
    }

    public static String formatDuration(long nanos) {
        return okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(nanos);
    }
}
