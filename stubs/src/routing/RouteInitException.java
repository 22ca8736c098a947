// Stand-in for ARouter's HandlerException (the app names it routing.RouteInitException): thrown
// when ARouter cannot initialise.
package routing;

public class RouteInitException extends RuntimeException {
    public RouteInitException(String message) {
        super(message);
    }
}
