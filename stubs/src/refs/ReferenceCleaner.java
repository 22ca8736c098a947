// Stand-in for Glide's ActiveResources (the app names it refs.ReferenceCleaner): queue receives
// the cleared references, cleanup(ref) drops the entry of one.
package refs;

import cache.ResourceReference;

import java.lang.ref.ReferenceQueue;

public class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public void cleanup(ResourceReference ref) {
    }
}
