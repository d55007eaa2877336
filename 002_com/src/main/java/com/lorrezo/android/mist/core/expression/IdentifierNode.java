package com.lorrezo.android.mist.core.expression;

import java.util.HashMap;
import java.util.Map;

/**
 * A name: a variable of the context, or else a class, so that static members can be reached
 * through it.
 */
public class IdentifierNode implements ExpressionNode {

    private static final Map classCache = new HashMap();

    public String identifier;

    IdentifierNode(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Looks the name up as given and then in java.lang; null when there is no such class. Misses
     * are remembered too.
     */
    public static Class classForName(String name) {
        synchronized (classCache) {
            if (classCache.containsKey(name)) {
                return (Class) classCache.get(name);
            }
        }
        Class clazz = null;
        try {
            clazz = Class.forName(name);
        } catch (Throwable e) {
            if (name.indexOf('.') < 0) {
                try {
                    clazz = Class.forName("java.lang." + name);
                } catch (Throwable ignored) {
                }
            }
        }
        synchronized (classCache) {
            classCache.put(name, clazz);
        }
        return clazz;
    }

    @Override
    public Value compute(ExpressionContext context) {
        if (!context.containesKey(identifier)) {
            Class clazz = classForName(identifier);
            if (clazz != null) {
                return new Value(clazz, Class.class);
            }
        }
        return context.valueForKey(identifier);
    }

    @Override
    public String toString() {
        return identifier;
    }
}
