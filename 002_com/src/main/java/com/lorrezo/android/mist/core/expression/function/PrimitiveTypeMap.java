/*
 * Maps the Integer, Float, Double and Long wrapper classes to their primitive types; a lookup of
 * any other class returns null.
 */
package com.lorrezo.android.mist.core.expression.function;

import java.util.HashMap;

final class PrimitiveTypeMap extends HashMap<Class<?>, Class<?>> {
    PrimitiveTypeMap() {
        put(Integer.class, Integer.TYPE);
        put(Float.class, Float.TYPE);
        put(Double.class, Double.TYPE);
        put(Long.class, Long.TYPE);
    }
}
