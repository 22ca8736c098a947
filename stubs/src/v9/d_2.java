// Stand-in for RxJava's error hook under its obfuscated name (v9.d_2.q): reports an error that no
// subscriber can take.
package v9;

public final class d_2 {
    private d_2() {}

    public static void q(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
