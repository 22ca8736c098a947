// Stand-in for RxJava's scheduler clock under its obfuscated name (u7.g_2.a_2.b): the current time
// in the given unit.
package u7;

import java.util.concurrent.TimeUnit;

public final class g_2 {
    private g_2() {}

    public static final class a_2 {
        private a_2() {}

        public static long b(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
