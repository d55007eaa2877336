package com.alipay.dexpatch;

import android.app.Application;

import com.alipay.dexpatch.util.DPLogger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds dex files to a BaseDexClassLoader: their elements are made by the loader's DexPathList and
 * put before (or after) the loader's own, so classes of a patch win over the originals.
 */
public class SystemClassLoaderAdder {
    private static final String TAG = "DexP.SystemClassLoaderAdder";

    /**
     * @param application   the application whose loader is patched; may be null
     * @param optimizedDir  where the optimized files go
     * @param prepend       true to put the new elements before the loader's own
     */
    public static void installDexes(Application application, ClassLoader loader, File optimizedDir, List<File> files, boolean prepend) throws Throwable {
        if (files == null || files.isEmpty()) {
            return;
        }
        Object pathList = findField(loader.getClass(), "pathList").get(loader);
        Field dexElementsField = findField(pathList.getClass(), "dexElements");
        Object[] oldElements = (Object[]) dexElementsField.get(pathList);
        ArrayList<IOException> suppressed = new ArrayList<IOException>();
        Object[] newElements = makeElements(pathList, new ArrayList<File>(files), optimizedDir, suppressed);
        for (IOException e : suppressed) {
            DPLogger.printStackTrace(TAG, e, "installDexes: make element failed");
        }
        Object[] combined = (Object[]) Array.newInstance(oldElements.getClass().getComponentType(), oldElements.length + newElements.length);
        if (prepend) {
            System.arraycopy(newElements, 0, combined, 0, newElements.length);
            System.arraycopy(oldElements, 0, combined, newElements.length, oldElements.length);
        } else {
            System.arraycopy(oldElements, 0, combined, 0, oldElements.length);
            System.arraycopy(newElements, 0, combined, oldElements.length, newElements.length);
        }
        dexElementsField.set(pathList, combined);
        DPLogger.i(TAG, "installDexes: " + files.size() + " dex files into " + loader + (application == null ? "" : " of " + application.getPackageName()));
    }

    /**
     * DexPathList.makePathElements (API 23 and up) or makeDexElements (before).
     */
    private static Object[] makeElements(Object pathList, ArrayList<File> files, File optimizedDir, ArrayList<IOException> suppressed) throws Exception {
        Method method;
        try {
            method = findMethod(pathList.getClass(), "makePathElements", List.class, File.class, List.class);
        } catch (NoSuchMethodException e) {
            method = findMethod(pathList.getClass(), "makeDexElements", ArrayList.class, File.class, ArrayList.class);
        }
        return (Object[]) method.invoke(null, files, optimizedDir, suppressed);
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // looked up in the superclass next
            }
        }
        throw new NoSuchFieldException(name + " in " + cls);
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>... types) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // looked up in the superclass next
            }
        }
        throw new NoSuchMethodException(name + " in " + cls);
    }
}
