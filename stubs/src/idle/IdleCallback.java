// Stand-in for a library's idle callback (the app names it idle.IdleCallback).
package idle;

public class IdleCallback {
}
