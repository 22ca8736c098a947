// Stand-in for GSYVideoPlayer's ProxyCacheManager (the app names it cache.ProxyCacheManager): the
// proxy video cache. It caches nothing.
package cache;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ProxyCacheManager implements ICacheManager {
    public void setCacheAvailableListener(ICacheManager.ICacheAvailableListener listener) {
    }

    @Override
    public void release() {
    }
}
