// Stand-in for Glide's ActiveResources.ResourceWeakReference (the app names it
// cache.ResourceReference): a weak reference to an active resource.
package cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ResourceReference extends WeakReference<Object> {
    public ResourceReference(Object referent, ReferenceQueue<? super Object> queue) {
        super(referent, queue);
    }
}
