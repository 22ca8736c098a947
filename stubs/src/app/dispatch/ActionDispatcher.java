// Stand-in for the class the app names app.dispatch.ActionDispatcher, as the app's TaskRunner
// uses it: a Google Play services callback whose target is the client it belongs to.
package app.dispatch;

public class ActionDispatcher {
    public Object target;
}
