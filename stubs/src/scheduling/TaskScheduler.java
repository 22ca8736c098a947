// Stand-in for OkHttp's TaskRunner (the app names it scheduling.TaskScheduler; the served OkHttp
// keeps these members private or internal): nextTask() hands out the next task to run (null when
// none), runTask runs one, backend.target is the executor the workers run on, logger its log.
// The stand-in schedules nothing, so nextTask() always answers null.
package scheduling;

import java.util.logging.Logger;

public class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public final Backend backend = new Backend();

    public Task nextTask() {
        return null;
    }

    public static void runTask(TaskScheduler scheduler, Task task) {
    }

    /** A unit of work; queue is the queue it was scheduled on. */
    public static class Task {
        public Queue queue;
    }

    /** A queue of tasks of one scheduler. */
    public static class Queue {
        public TaskScheduler scheduler;
    }

    /** Where worker threads come from; target is its executor. */
    public static class Backend {
        public Object target;
    }
}
