/*
 * Exposes three shared CacheSlot instances, each built once in the static initializer when the
 * class first loads, so every caller sees the same slots.
 */
package app.reflect;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class CacheHolder {

    public static final CacheSlot first;
    public static final CacheSlot second;
    public static final CacheSlot third;

    static {
        // These instances are created but not kept.
        new WeakHashMap<>();
        new ReentrantReadWriteLock();
        first = new CacheSlot();
        second = new CacheSlot();
        third = new CacheSlot();
    }

}
