// Stand-in: the type of an obfuscated library's one-argument listener. FunctionObserverAdapter's
// kind 26 casts its target to it; nothing in the app builds one, so it is the type alone.
package listener;

import kotlin.jvm.functions.Function1;

public interface SwitchClickListener extends Function1<Object, Object> {
}
