// Stand-in for an RxJava scheduler worker under its obfuscated name (s_2), as MessageCountdownTask's
// delayed-run case reads it: d says the worker was disposed.
package io.reactivex.rxjava3.internal.schedulers;

public class s_2 {
    public volatile boolean d;
}
