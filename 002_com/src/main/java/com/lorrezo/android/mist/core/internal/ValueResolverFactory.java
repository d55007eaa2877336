/*
 * Reads a key from an object by asking a fixed chain of ValueResolver instances and using the
 * first that accepts it. A null target or key yields null.
 */
package com.lorrezo.android.mist.core.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ValueResolverFactory {

    /**
     * Order is fixed by the static block; an earlier resolver wins when several could accept.
     */
    private static List resolvers = new ArrayList(4);

    static {
        resolvers.add(new MapValueResolver());
        resolvers.add(new ListValueResolver());
        resolvers.add(new ArrayValueResolver());
        resolvers.add(new DefaultValueResolver());
    }

    public static Object getValue(Object target, String key) {
        if (target == null || key == null) {
            return null;
        }
        Class targetClass = target.getClass();
        Iterator iterator = resolvers.iterator();
        ValueResolver resolver;
        // Null is returned when no resolver's canResolve returns true.
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            resolver = (ValueResolver)iterator.next();
        } while(!resolver.canResolve(target, targetClass, key));
        return resolver.resolve(target, targetClass, key);
    }
}
