// Stand-in for GSYVideoPlayer's ProxyCacheManager (the app names it cache.ProxyCacheManager): the
// proxy video cache. It caches nothing.
package cache;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ProxyCacheManager implements ICacheManager {
    private ICacheManager.ICacheAvailableListener cacheAvailableListener;

    public void setCacheAvailableListener(ICacheManager.ICacheAvailableListener listener) {
        this.cacheAvailableListener = listener;
    }

    @Override
    public void release() {
    }
}
