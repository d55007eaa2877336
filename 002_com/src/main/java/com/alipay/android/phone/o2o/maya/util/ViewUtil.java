/*
 * Reads inspection data from Android views: the class name, the resource id as
 * "package:type/entry", the click and touch listeners, a named property, and a tracking tag
 * string. getProperty sends common names to dedicated readers. Other names fall back to a public
 * no-arg getter, named by getMethodName and called by reflection. Class names are memoised in one
 * static map shared by all callers. getUniversalSpm climbs the parent chain to check that tags
 * reported by TrackIntegrator agree.
 */
package com.alipay.android.phone.o2o.maya.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.ReflectUtils;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * View辅助类
 *
 */
public class ViewUtil {
    /**
     * Maps each class to its name so repeated lookups skip Class.getName; entries are never
     * removed.
     */
    private static final Map<Class, String> ClassCache = new HashMap<Class, String>();

    /**
     * 获取类名
     */
    public static String getClassName(Class clazz) {
        // A missing entry comes back null, which TextUtils.isEmpty treats as empty, so each
        // class's name is computed and stored on its first lookup.
        String className = ClassCache.get(clazz);
        if (TextUtils.isEmpty(className)) {
            className = clazz.getName();
            ClassCache.put(clazz, className);
        }
        return className;
    }

    /**
     * 获取id名
     */
    public static String getIdName(View view) {
        String idName = null;
        int id = view.getId();
        // A view with no id (NO_ID is -1) or with id 0 has no resource name to look up.
        if (View.NO_ID == id || id == 0) {
            return null;
        }
        final Resources resources = view.getResources();
        try {
            // Avoid a package lookup for app and system resources
            switch (id & 0xff000000) {
                case 0x7f000000:
                    idName = "app"; // Application resource
                    break;
                case 0x1000000:
                    idName = "android"; // System resource
                    break;
                default:
                    idName = resources.getResourcePackageName(id);
                    break;
            }
            idName += ":" + resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            idName = null;
            O2OLog.getInstance().warn("o2omaya", e);
        }
        return idName;
    }
    
    /**
     * Capitalizes the first character and prepends the prefix, e.g. ("get", "visibility") gives
     * "getVisibility"; null or empty input gives the bare prefix.
     */
    private static String getMethodName(String prefix, String str) {
        if (str == null || str.length() == 0) return prefix;
        char ch = Character.toUpperCase(str.charAt(0));
        String leftStr = str.substring(1);
        return prefix + ch + leftStr;
    }
    
    /**
     * 获取OnClickListener
     */
    public static View.OnClickListener getOnClickListener(View view) {
        if (view != null) {
            // The listener is read by reflection from the view's listener-info object; if that
            // call yields null, null is returned.
            Object listenerInfo = ReflectUtils.invoke(view, "getListenerInfo");
            if (listenerInfo != null) {
                return (View.OnClickListener) ReflectUtils.getValue(listenerInfo, "mOnClickListener");
            }
        }
        return null;
    }
    
    /**
     * 获取OnTouchListener
     */
    public static View.OnTouchListener getOnTouchListener(View view) {
        if (view != null) {
            Object listenerInfo = ReflectUtils.invoke(view, "getListenerInfo");
            if (listenerInfo != null) {
                return (View.OnTouchListener) ReflectUtils.getDeclaredValue(listenerInfo, "mOnTouchListener");
            }
        }
        return null;
    }

    /**
     * 获取属性
     */
    public static String getProperty(View view, String property) {
        // The view must be non-null. A "text" request on a view that is not a TextView falls
        // through to reflection, which looks up getText on the view's class.
        String result = null;
        if ("class".equals(property)) {
            result = getClassName(view.getClass());
        } else if ("id".equals(property)) {
            result = getIdName(view);
        } else if ("text".equals(property) && view instanceof TextView) {
            CharSequence textSequence = ((TextView) view).getText();
            if (textSequence != null) {
                result = textSequence.toString();
            }
        } else if ("contentDescription".equals(property)) {
            CharSequence textSequence = view.getContentDescription();
            if (textSequence != null) {
                result = textSequence.toString();
            }
        } else if ("tag".equals(property)) {
            Object tag = view.getTag();
            if (tag != null) {
                result = tag.toString();
            }
        } else {
            result = getPropertyWithMethod(view, getMethodName("get", property));
        }
        return result;
    }

    /**
     * 使用反射获取属性
     */
    private static String getPropertyWithMethod(View view, String methodName) {
        String result = null;

        try {
            O2OLog.getInstance().info("o2omaya", "ViewUtil.getPropertyWithMethod" +
                    ", methodName: " + methodName
            );
            Class clazz = view.getClass();
            // getMethod finds only public no-argument methods, inherited ones included; a missing
            // method throws, is logged below, and leaves the result null.
            Method getClassMethod = clazz.getMethod(methodName);
            if (getClassMethod != null) {
                getClassMethod.setAccessible(true);
                // A getter returning null makes toString throw; the catch logs it and the property
                // is reported as null.
                result = getClassMethod.invoke(view).toString();
                O2OLog.getInstance().info("o2omaya", "ViewUtil.getPropertyWithMethod" +
                        ", methodName: " + methodName +
                        ", result: " + result
                );
            } else {
                O2OLog.getInstance().warn("o2omaya", "ViewUtil.getPropertyWithMethod not find!");
            }
        } catch (Throwable e) {
            O2OLog.getInstance().error("o2omaya", "ViewUtil.getPropertyWithMethod exception", e);
        }
        
        return result;
    }
    
    /**
     * Walks from source up through every ancestor that is a View. The first non-empty tag becomes
     * the result, and each later non-null ancestor tag must be a prefix of it, or "" is returned.
     * Tags "a.b.c" on the source and "a.b" on its parent give "a.b.c", but a grandparent tag "x"
     * gives "". No tags or no TrackIntegrator also gives "".
     */
    public static String getUniversalSpm(View source) {
        TrackIntegrator trackIntegrator = TrackIntegrator.getInstance();
        String spm = null;
        if (trackIntegrator != null) {
            String excludesParentViewTag = null;
            View currentView = source;
            do {
                String viewTag = trackIntegrator.getViewTag(currentView);
                if (TextUtils.isEmpty(excludesParentViewTag)) {
                    excludesParentViewTag = viewTag;
                } else {
                    if (viewTag != null && !excludesParentViewTag.startsWith(viewTag)) {
                        return "";
                    }
                }
                ViewParent parent = currentView.getParent();
                currentView = (parent instanceof View) ? (View) parent : null;
            } while (currentView != null);

            spm = excludesParentViewTag;
        }

        if (spm == null) {
            spm = "";
        }
        
        return spm;
    }
}
