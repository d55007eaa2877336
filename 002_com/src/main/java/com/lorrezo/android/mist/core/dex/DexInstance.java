/*
 * Wraps an object so its public methods can be called by name through reflection. The constructor
 * builds a name-to-DexMethod table once; invoke looks the name up and hands the arguments to
 * DexMethod, which adapts them to the parameter types. Unknown names and failed calls are logged
 * and return null instead of throwing.
 */
package com.lorrezo.android.mist.core.dex;

import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 简单反射工具类，用于反射调用各个扩展类实现
 */
public class DexInstance {

    /**
     * Object's own public methods, left out of the table; an override declared in the wrapped
     * class has a different declaring class and so is still listed.
     */
    static HashSet sObjectClassMethods = new HashSet();


    public Object instance;

    Map methods;

    public Class clazz;

    static {
        sObjectClassMethods.addAll(Arrays.asList(Object.class.getMethods()));
    }

    public DexInstance(Object instance) {
        this.instance = instance;
        clazz = instance.getClass();
        Method[] declareMethods = clazz.getMethods();
        if (declareMethods.length > 0) {
            methods = new HashMap();
        }
        DexMethod dexMethod = null;
        for (Method method : declareMethods) {
            if (!sObjectClassMethods.contains(method)) {
                dexMethod = new DexMethod(method);
                // Keyed by name alone, so among overloads only the last one put stays callable.
                methods.put(method.getName(), dexMethod);
            }
        }

    }

    public Object invoke(String name, Object... args) {
        if (methods.containsKey(name)) {
            DexMethod dexMethod = (DexMethod) methods.get(name);
            try {
                return dexMethod.invoke(instance, args);
            } catch (Throwable e) {
                KbdLog.e("Error occur while invoke method:" + name, e);
            }
        } else {
            KbdLog.w(String.format("[%s] method dose not support by instance of '%s'", name, clazz.getName()));
        }
        return null;
    }

}
