/*
 * Owns an EvictingPool with a maximum size of 250 by default, or the size given.
 */
package app.loader;

public class PoolHolder {
    public final EvictingPool pool;

    public PoolHolder() {
        this(250L);
    }

    public PoolHolder(long size) {
        this.pool = new EvictingPool(size);
    }
}
