package com.lorrezo.android.mist.flex.node.pool;

import android.content.Context;
import android.support.v4.util.Pools;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Pools of released drawables, one pool for each component within each context, holding up to
 * the component's poolSize(). acquire gives null when the pool is empty, and the caller makes a
 * new drawable.
 */
public class ComponentPools {

    private static final Map sContextPools = new WeakHashMap();

    private static synchronized Pools.SynchronizedPool getPool(Context context, Component component, boolean create) {
        Map pools = (Map) sContextPools.get(context);
        if (pools == null) {
            if (!create) {
                return null;
            }
            pools = new HashMap();
            sContextPools.put(context, pools);
        }
        Pools.SynchronizedPool pool = (Pools.SynchronizedPool) pools.get(Integer.valueOf(component.getId()));
        if (pool == null && create) {
            pool = new Pools.SynchronizedPool(component.poolSize());
            pools.put(Integer.valueOf(component.getId()), pool);
        }
        return pool;
    }

    public static <T> T acquire(Context context, Component component) {
        Pools.SynchronizedPool pool = getPool(context, component, false);
        return pool != null ? (T) pool.acquire() : null;
    }

    /** Takes the drawable back; dropped when the pool is full or already holds it. */
    public static void release(Context context, Component component, Object instance) {
        Pools.SynchronizedPool pool = getPool(context, component, true);
        try {
            pool.release(instance);
        } catch (IllegalStateException e) {
            // already in the pool
        }
    }
}
