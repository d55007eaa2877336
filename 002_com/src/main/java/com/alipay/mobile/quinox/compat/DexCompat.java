/*
 * Applies device workarounds that are active only when Build.MODEL equals one of three fixed
 * values, checked once at class load. reorderPluginCoreDex reaches into a BaseDexClassLoader's
 * pathList.dexElements by reflection. If the first element's file is plugin-core.jar, it moves
 * that element to the end so the other dex files are searched before it. isSupportV4Class reports
 * android.support.v4. class names, but only on those models.
 */
package com.alipay.mobile.quinox.compat;

import android.os.Build;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import dalvik.system.BaseDexClassLoader;

import java.io.File;

/**
 * Dex加载器协调器
 */
public final class DexCompat {

    /**
     * 型号，匹配
     */
    private static boolean modelMatched;

    static {
        modelMatched = ("8681-M02".equals(Build.MODEL)
                || "8692-A00".equals(Build.MODEL))
                || "8681-A01".equals(Build.MODEL);
    }

    /**
     * 重新排列--加载器--的--dex
     *
     * @param classLoader 加载
     */
    public static void reorderPluginCoreDex(ClassLoader classLoader) {
        if (modelMatched) { // 如果，型号相符
            try {
                Object pathList = ReflectUtil.getFieldValue(BaseDexClassLoader.class, classLoader, "pathList");
                // The array is changed in place, so the loader sees the new order without the
                // field being written back.
                Object[] dexElements = (Object[]) ReflectUtil.getFieldValue(pathList.getClass(), pathList, "dexElements");
                int dexCount = dexElements.length;
                if(dexCount > 1){ // 如果，有好几个dex
                    Object dexFile = dexElements[0];
                    File file = (File) ReflectUtil.getFieldValue(dexFile.getClass(), dexFile, "file");
                    if("plugin-core.jar".equals(file.getName())){ // 如果，是插件核心包
                        // plugin-core.jar 往后移
                        for(int i = 1; i < dexCount; i++){
                            dexElements[i - 1] = dexElements[i];
                        }
                        // With [plugin-core, a, b], the loop shifts the array to [a, b, b], and
                        // this slot then gets plugin-core, giving [a, b, plugin-core].
                        dexElements[dexCount - 1] = dexFile;
                    }
                    Log.e("Qiku", "PathClassLoader: " + classLoader);
                }
            } catch (Throwable e) {
                // A reflection failure, such as a missing field, is only logged.
                TraceLogger.e("Qiku", e);
            }
        }
    }

    /**
     * 在匹配的机型上，android.support.v4. 开头的类返回true
     *
     * @param className 类名
     */
    public static boolean isSupportV4Class(String className) {
        if (modelMatched) {
            if(className.startsWith("android.support.v4.")){
                return true;
            }
            return false;
        }
        return false;
    }
}
