// Stand-in for a one-argument function interface of the libraries merged into ModeDispatcher (the
// app names it callbacks.ItemClickListener).
package callbacks;

public interface ItemClickListener {
    Object apply(Object input);
}
