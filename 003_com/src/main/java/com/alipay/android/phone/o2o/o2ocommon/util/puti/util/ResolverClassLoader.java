/*
 * A DexClassLoader that also keeps the apk path it was built from and, once set, the resolver
 * class, so both can be reused.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.util;

import dalvik.system.DexClassLoader;

/**
 * 动态类加载器。
 */
class ResolverClassLoader extends DexClassLoader {

    String filepath;
    Class target;

    public ResolverClassLoader(String filepath, String optimizedDir, String libPath, ClassLoader parent) {
        super(filepath, optimizedDir, libPath, parent);
        this.filepath = filepath;
    }
}
