/*
 * Handles two separate jobs on native libraries. installNativeLibDir puts the app's plugins_lib
 * directory into a class loader's native search path, editing the loader's internal fields by
 * reflection with a separate route for each range of Android releases. filterNativeLibs reads the
 * library names listed in the nativelibs.cfg asset and removes those already found on disk.
 */
package com.alipay.mobile.quinox.bundle;

import android.content.Context;
import android.os.Build;

import com.alipay.mobile.quinox.apkfile.ApkFileReader;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeLibsInstaller {
    public static String nativeLibsKeyPrefix = "key_ensure_native_libs_";
    public static volatile int cachedValue = -1;

    /**
     * Every failure is swallowed. On API 23 and later, a failure after the directory list was
     * changed leaves that list changed while the path elements are not rebuilt.
     */
    public static void installNativeLibDir(Context context, ClassLoader classLoader) {
        File pluginsLibDir;
        try {
            pluginsLibDir = context.getDir("plugins_lib", 0);
            // Before API 14 the loader holds a libraryPathElements list, and the directory path is
            // appended to its end.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ((List) ReflectUtil.getFieldValue(classLoader, "libraryPathElements")).add(pluginsLibDir.getAbsolutePath());
                return;
            }
            // From API 14 the directories sit in the loader's pathList object, and the field is
            // read through BaseDexClassLoader.
            Class baseDexClassLoaderClass = Class.forName("dalvik.system.BaseDexClassLoader");
            Object pathListObj = ReflectUtil.getFieldValue(baseDexClassLoaderClass, classLoader, "pathList");
            Class pathListClass = pathListObj.getClass();
            Object nativeLibDirsObj = ReflectUtil.getFieldValue(pathListClass, pathListObj, "nativeLibraryDirectories");
            // Before API 23 the directories are a File array, so a new array one longer is built
            // with plugins_lib first, e.g. [a, b] becomes [plugins_lib, a, b].
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                File[] arrFileNativeLibs = (File[]) nativeLibDirsObj;
                StringUtil.array2String(arrFileNativeLibs);
                File[] newLibDirs = new File[(arrFileNativeLibs.length + 1)];
                newLibDirs[0] = pluginsLibDir;
                System.arraycopy(arrFileNativeLibs, 0, newLibDirs, 1, arrFileNativeLibs.length);
                ReflectUtil.setFieldValue(pathListClass, pathListObj, "nativeLibraryDirectories", newLibDirs);
                StringUtil.array2String(newLibDirs);
            } else {
                List nativeLibDirs = (List) nativeLibDirsObj;
                StringUtil.collection2String(nativeLibDirs);
                // From API 23 the directories are a List that is changed in place. The loader also
                // holds nativeLibraryPathElements built from the paths, so those elements are
                // rebuilt below.
                nativeLibDirs.add(0, pluginsLibDir);
                StringUtil.collection2String(nativeLibDirs);
                // The result of splitPaths on java.library.path is prefixed with the app
                // directories, plugins_lib first.
                List libPaths = (List) ReflectUtil.invokeMethod(pathListClass, "splitPaths", new Class[]{String.class, Boolean.TYPE}, new Object[]{System.getProperty("java.library.path"), Boolean.valueOf(true)});
                List suppressedExceptions = new ArrayList<>();
                libPaths.addAll(0, nativeLibDirs);
                Object pathElements;
                // From API 26 the one-argument makePathElements is tried first. If it fails, or on
                // older releases, the three-argument form is called with null for its File
                // argument and a list that collects suppressed exceptions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String str2 = "NativeLibs";
                    try {
                        pathElements = ReflectUtil.invokeMethod(pathListClass, "makePathElements", new Class[]{List.class}, new Object[]{libPaths});
                    } catch (Throwable th) {
                        TraceLogger.w(str2, th);
                        pathElements = null;
                    }
                } else {
                    pathElements = null;
                }
                Object newPathElements;
                if (pathElements == null) {
                    newPathElements = ReflectUtil.invokeMethod(pathListClass, "makePathElements", new Class[]{List.class, File.class, List.class}, new Object[]{libPaths, null, suppressedExceptions});
                } else {
                    newPathElements = pathElements;
                }
                // The new elements are installed only when no suppressed IOExceptions were
                // reported; otherwise the exceptions are logged and the old elements stay.
                if (!suppressedExceptions.isEmpty()) {
                    for (IOException exception : (List<IOException>) suppressedExceptions) {
                        TraceLogger.w("NativeLibs", exception);
                    }
                } else {
                    ReflectUtil.setFieldValue(pathListClass, pathListObj, "nativeLibraryPathElements", newPathElements);
                    StringUtil.array2String((Object[]) newPathElements);
                }
            }
        } catch (Throwable th2) {
            // failures are ignored
        }
    }

    /**
     * Mode i 0 removes names found in the app's dataDir/lib or in str; mode 1 removes only names
     * found in dataDir/lib; any other value removes nothing. When the asset yields no names, the
     * list comes back empty.
     */
    public final ArrayList<String> filterNativeLibs(Context context, String str, int i) {
        ArrayList<String> arrayList = new ArrayList<>();
        new ApkFileReader().readAssets(context, "nativelibs.cfg", new NativeLibsCallback(this, arrayList));
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String fileName = (String) it.next();
                if (i == 0) {
                    // E.g. with i 0, a libfoo.so present only in str is removed; with i 1 it is
                    // kept.
                    if (new File(context.getApplicationInfo().dataDir + File.separator + "lib", fileName).exists() || new File(str, fileName).exists()) {
                        it.remove();
                    }
                } else if (i == 1 && new File(context.getApplicationInfo().dataDir + File.separator + "lib", fileName).exists()) {
                    it.remove();
                }
            }
        }
        return arrayList;
    }
}
