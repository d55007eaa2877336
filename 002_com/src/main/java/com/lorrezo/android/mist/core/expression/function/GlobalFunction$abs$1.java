package com.lorrezo.android.mist.core.expression.function;

import java.util.HashMap;

final class GlobalFunction$abs$1 extends HashMap<Class<?>, Class<?>> {
    GlobalFunction$abs$1() {
        put(Integer.class, Integer.TYPE);
        put(Float.class, Float.TYPE);
        put(Double.class, Double.TYPE);
        put(Long.class, Long.TYPE);
    }
}
