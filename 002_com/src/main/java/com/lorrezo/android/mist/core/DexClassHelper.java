package com.lorrezo.android.mist.core;

import java.lang.reflect.Constructor;

public interface DexClassHelper {
    /**
     * Callback that picks which constructor of a given class to use.
     */
    public interface ConstructorFinder {
        Constructor findConstructor(Class cls);
    }
}
