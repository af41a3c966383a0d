/*
 * Wraps androidx Pools so that an empty pool yields a fresh object instead of null, and a released
 * object is reset before it goes back. ResettingPool sits in front of a backing Pool with a
 * PoolFactory and a Resetter: acquire takes from the backing pool or falls back to the factory,
 * and release resets and then returns the object. Poolable objects also have their pool-state flag
 * switched on each move. The static helpers choose the backing pool and resetter; for example,
 * list pools clear each list on release.
 */
package util.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.SimplePool;
import androidx.core.util.Pools.Pool;

public final class FactoryPools {
    /**
     * One shared resetter serves every T through getNoOpResetter; the unchecked cast there cannot
     * fail in use because reset never touches its argument.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {

        }
    };

    private FactoryPools() {
    }

    /**
     * Requires Poolable, unlike createWithResetter, and pairs the pool with the no-op resetter.
     */
    public static <T extends Poolable> Pool<T> create(Pool<T> pool, PoolFactory<T> factory) {
        return createWithResetter(pool, factory, FactoryPools.<T>getNoOpResetter());
    }


    public static <T> Pool<T> createWithResetter(Pool<T> pool, PoolFactory<T> factory,
                                                 Resetter<T> resetter) {
        return new ResettingPool<T>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * Backs the pool with a SimplePool that keeps at most maxSize idle objects; androidx
     * SimplePool rejects a maxSize of zero or less.
     */
    public static <T extends Poolable> Pool<T> createWithSize(int maxSize, PoolFactory<T> factory) {
        return create(new SimplePool<T>(maxSize), factory);
    }

    public static <T> Pool<List<T>> createListPool() {
        // Default cap: up to 20 idle lists are kept.
        int maxPoolSize = 20;
        return createListPoolWithSize(maxPoolSize);
    }

    public static <T> Pool<List<T>> createListPoolWithSize(int size) {
        return createWithResetter(
                new SimplePool<List<T>>(size),
                new PoolFactory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Cleared on release, so the next acquire hands out an empty list; the
                        // ArrayList keeps the capacity it has already grown.
                        object.clear();
                    }
                });
    }

    public static final class ResettingPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final PoolFactory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(Pool<T> pool, PoolFactory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // Null from the backing pool means no idle object is held; for example, the first
            // acquire on a new SimplePool always goes to the factory.
            if (result == null) {
                result = factory.create();
                // The log check comes first, so the message string is built only when verbose
                // logging is on for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Objects that are not Poolable, such as the lists from createListPoolWithSize, skip
            // the state flag.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setInPool(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setInPool(true);
            }
            // Reset runs before the object goes back, so any object that acquire takes from the
            // pool has already been reset; objects new from the factory are not reset.
            resetter.reset(instance);
            // Returns the backing pool's answer; androidx SimplePool returns false when full and
            // throws if the same instance is already held.
            return pool.release(instance);
        }
    }

    public interface Poolable {

        PoolState getPoolState();
    }

    public interface PoolFactory<T> {

        T create();
    }

    public interface Resetter<T> {

        void reset(T object);
    }
}
