/*
 * Wraps a key object for cache lookups and recycles the wrappers through a static shared deque.
 * obtain() reuses a pooled wrapper or makes a new one, and EvictingPool returns wrappers to the
 * deque on eviction. Equality and hashing delegate to the wrapped key, which must not be null.
 */
package app.loader;

import java.util.ArrayDeque;

public final class PooledKey {

    public static final ArrayDeque POOL;
    public Object key;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PooledKey) {
            PooledKey key = (PooledKey) other;
            key.getClass();
            return this.key.equals(key.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    static {
        POOL = new ArrayDeque(0);
    }

    public static PooledKey obtain(Object key) {
        ArrayDeque pool = POOL;
        PooledKey polled;
        synchronized (pool) {
            polled = (PooledKey) POOL.poll();
        }

        PooledKey result = polled;
        if (result == null) {
            result = new PooledKey();
        }

        result.key = key;
        return result;
    }
}
