// Stand-in for OkHttp's TaskRunner (the app names it scheduling.TaskScheduler; the served OkHttp
// keeps these members private or internal): nextTask() hands out the next task to run (null when
// none), runTask runs one, backend.target is the executor the workers run on, logger its log.
package scheduling;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public final Backend backend = new Backend();
    private final ArrayDeque<Task> ready = new ArrayDeque<>();

    public Task nextTask() {
        return ready.poll();
    }

    public static void runTask(TaskScheduler scheduler, Task task) {
        task.run();
    }

    /** A unit of work; queue is the queue it was scheduled on. */
    public static class Task implements Runnable {
        public Queue queue;

        @Override
        public void run() {
        }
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
