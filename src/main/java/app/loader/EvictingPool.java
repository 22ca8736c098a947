/*
 * An LruCache whose evicted keys must be PooledKey instances; each evicted key is pushed back onto
 * PooledKey.POOL, under the same lock obtain() uses, so it can be reused.
 */
package app.loader;

import java.util.ArrayDeque;

import com.bumptech.glide.util.LruCache;

/**
 * 缓存淘汰 key 对象时, 将其放回对象池复用
 */
public final class EvictingPool extends LruCache {

    @Override
    public final void onItemEvicted(Object key, Object value) {
        PooledKey key1 = (PooledKey) key;
        key1.getClass();
        ArrayDeque pool = PooledKey.POOL;
        synchronized (pool) {
            pool.offer(key1);
        }
    }

    public EvictingPool(long maxSize) {
        super(maxSize);
    }
}
