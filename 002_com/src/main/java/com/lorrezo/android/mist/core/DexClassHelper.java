package com.lorrezo.android.mist.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.util.KbdLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the resolver and controller classes that a template ships as a dex file, one class loader
 * per file.
 */
public final class DexClassHelper {
    /**
     * Callback that picks which constructor of a given class to use.
     */
    public interface ConstructorFinder {
        Constructor findConstructor(Class cls);
    }

    /**
     * Extension of the dex files written by saveResolverFromBytes; the config may change it.
     */
    public static String TEMPLATE_DEX_EXT = ".apk";

    private static final Map<String, DexClassHelper$MistClassLoader> sLoaders = new HashMap<String, DexClassHelper$MistClassLoader>();

    /**
     * Writes the bytes to the app's private template folder, one file per class name.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveResolverFromBytes(Context context, String className, byte[] bytes) {
        File file = new File(context.getDir("mist_dex", Context.MODE_PRIVATE), className + TEMPLATE_DEX_EXT);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            synchronized (sLoaders) {
                sLoaders.remove(file.getAbsolutePath());
            }
            return file.getAbsolutePath();
        } catch (Throwable e) {
            KbdLog.e("save resolver failed:" + className, e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * The class loader of the dex file at path, made once per path; null when path is empty or the
     * file holds no class of that name.
     */
    public static ClassLoader getTemplateClassLoader(String path, String className, ClassLoader parent) {
        if (path == null || path.length() == 0) {
            return null;
        }
        DexClassHelper$MistClassLoader loader;
        synchronized (sLoaders) {
            loader = sLoaders.get(path);
            if (loader == null) {
                File file = new File(path);
                loader = new DexClassHelper$MistClassLoader(path, file.getParent(), null, parent);
                sLoaders.put(path, loader);
            }
        }
        try {
            loader.loadClass(className);
            return loader;
        } catch (Throwable e) {
            KbdLog.e("load template class failed:" + className, e);
            return null;
        }
    }

    /**
     * A new instance of the resolver class: from the dex file at path when one is given, else
     * from classLoader. Null when the class can't be loaded or made.
     */
    public static Object newResolverFromPath(String path, String className, ClassLoader classLoader) {
        try {
            ClassLoader loader = path != null ? getTemplateClassLoader(path, className, classLoader) : classLoader;
            if (loader == null) {
                loader = classLoader;
            }
            Class cls = loader.loadClass(className);
            if (!(cls.getClassLoader() instanceof DexClassHelper$MistClassLoader)) {
                showDebugToast(className);
            }
            return cls.newInstance();
        } catch (Throwable e) {
            KbdLog.e("new resolver failed:" + className, e);
            showDebugToast(className);
            return null;
        }
    }

    /**
     * A new instance of className from loader, made by the constructor that finder picks.
     */
    public static Object createInstance(ClassLoader loader, String className, ConstructorFinder finder, Object[] args) {
        try {
            Class cls = loader.loadClass(className);
            Constructor constructor = finder.findConstructor(cls);
            if (constructor != null) {
                return constructor.newInstance(args);
            }
        } catch (Throwable e) {
            KbdLog.e("create instance failed:" + className, e);
        }
        return null;
    }

    private static void showDebugToast(String className) {
        if (MistCore.getInstance().isDebug()) {
            new Handler(Looper.getMainLooper()).post(new ShowDebugToastRunnable(className));
        }
    }
}
