// Stand-in for a one-argument function interface of the libraries merged into ModeDispatcher (the
// app names it callbacks.Callback).
package callbacks;

public interface Callback {
    Object apply(Object input);
}
