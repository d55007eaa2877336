/*
 * A DexClassLoader that also keeps the file path it was built from, so the source path can be read
 * back later.
 */
package com.lorrezo.android.mist.core;

import dalvik.system.DexClassLoader;

class DexClassHelper$MistClassLoader extends DexClassLoader {
    String filepath;

    DexClassHelper$MistClassLoader(String filepath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(filepath, optimizedDirectory, librarySearchPath, parent);
        this.filepath = filepath;
    }
}
