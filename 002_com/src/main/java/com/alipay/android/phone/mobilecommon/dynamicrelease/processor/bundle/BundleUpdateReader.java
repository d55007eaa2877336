/*
 * Reads bundle update information from the BundleUpdate class by reflection, looking the class up
 * by name at run time. Each of the three Set readers calls a method of the given name that takes a
 * Context. It returns the result only if that result is a Set; otherwise it logs a warning and
 * returns null, and any thrown error is logged and also gives null. getUpdateBundleMap builds on
 * getUpdateBundleKeys, turning each key into a name-to-version entry through BundleHelper.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;

import com.alipay.mobile.quinox.bundle.tools.BundleHelper;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class BundleUpdateReader {

    public static Set getUpdateBundleKeys(Context context) {
        // Stays null unless the reflected call returns a Set, so callers must check for null.
        Set keys = null;
        try {
            Class clazz = Class.forName("com.alipay.mobile.quinox.bundle.BundleUpdate");
            String methodName = "getUpdateBundleKeys";
            Class[] argTypes = new Class[1];
            argTypes[0] = Context.class;
            Object[] objects = new Object[1];
            objects[0] = context;
            Object obj = ReflectUtil.invokeMethod(clazz, methodName, argTypes, objects);
            if (obj != null && obj instanceof Set) {
                keys = (Set) obj;
            } else {
                TraceLogger.w("DynamicRelease", "BundleUpdate.getUpdateBundleKeys()=" + obj);
            }
        } catch (Throwable t) {
            // Catching Throwable also covers a missing class (ClassNotFoundException) and linkage
            // errors. All of them are logged and end with null.
            TraceLogger.e("DynamicRelease", t);
        }
        return keys;
    }

    public static Set getUpdateBundleNames(Context context) {
        Set keys = null;
        try {
            Class clazz = Class.forName("com.alipay.mobile.quinox.bundle.BundleUpdate");
            String methodName = "getUpdateBundleNames";
            Class[] argTypes = new Class[1];
            argTypes[0] = Context.class;
            Object[] objects = new Object[1];
            objects[0] = context;
            Object obj = ReflectUtil.invokeMethod(clazz, methodName, argTypes, objects);
            if (obj != null && obj instanceof Set) {
                keys = (Set) obj;
            } else {
                TraceLogger.w("DynamicRelease", "BundleUpdate.getUpdateBundleNames()=" + obj);
            }
        } catch (Throwable t) {
            TraceLogger.e("DynamicRelease", t);
        }
        return keys;
    }

    public static Map<String, String> getUpdateBundleMap(Context context) {
        // Starts empty and is returned as is when no keys come back, so this method never returns
        // null.
        Map<String, String> nvs = new HashMap<String, String>();
        Set keys = getUpdateBundleKeys(context);
        if (keys != null && !keys.isEmpty()) {
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                // Keys are assumed to be Strings. A non-String element would throw
                // ClassCastException here, and this method does not catch it.
                String key = (String) iterator.next();
                String name = BundleHelper.keyToName(key);
                String version = BundleHelper.keyToVersion(key);
                // Keys from which either the name or the version cannot be derived are skipped. If
                // two keys give the same name, the one iterated later overwrites the earlier
                // version.
                if (name != null && version != null) {
                    nvs.put(name, version);
                }
            }
        }
        return nvs;
    }

    /**
     * Same pattern as the other readers, calling getReusableBundleKeys; it returns null on any
     * failure or on a non-Set result.
     */
    public static Set getReusableBundleKeys(Context context) {
        Set keys = null;
        try {
            Class clazz = Class.forName("com.alipay.mobile.quinox.bundle.BundleUpdate");
            String methodName = "getReusableBundleKeys";
            Class[] argTypes = new Class[1];
            argTypes[0] = Context.class;
            Object[] objects = new Object[1];
            objects[0] = context;
            Object obj = ReflectUtil.invokeMethod(clazz, methodName, argTypes, objects);
            if (obj != null && obj instanceof Set) {
                keys = (Set) obj;
            } else {
                TraceLogger.w("DynamicRelease", "BundleUpdate.getReusableBundleKeys()=" + obj);
            }
        } catch (Throwable t) {
            TraceLogger.e("DynamicRelease", t);
        }
        return keys;
    }
}
