// Stand-in for a one-argument function interface of the libraries merged into ModeDispatcher (the
// app names it resolver.Resolver).
package resolver;

public interface Resolver {
    Object apply(Object input);
}
