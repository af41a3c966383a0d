/*
 * Holds one volatile flag, so a write through setInPool is seen by every thread.
 */
package util.pool;

/**
 * Whether a pooled object is currently idle in its pool; FactoryPools updates it on acquire and
 * release.
 */
public final class PoolState {

    private volatile boolean inPool;

    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }
}
