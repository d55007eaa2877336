package com.lorrezo.android.mist.core;

import java.lang.reflect.Constructor;

/**
 * Callback that picks which constructor of a given class to use.
 */
public interface DexClassHelper$ConstructorFinder {
    Constructor findConstructor(Class cls);
}
