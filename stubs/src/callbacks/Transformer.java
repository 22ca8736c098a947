// Stand-in for a one-argument function interface of the libraries merged into ModeDispatcher (the
// app names it callbacks.Transformer).
package callbacks;

public interface Transformer {
    Object apply(Object input);
}
