/*
 * Looks up a class's declared method by name alone, ignoring parameter types, and memoizes it in a
 * static map keyed "class_method".
 */
package com.lorrezo.android.mist.core.expression;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ExpCache {
    static private HashMap methodCache = new HashMap();

    static public Method obtainStaticMethodIgnoreSignature(String clazzName, String methodName) throws ClassNotFoundException {

        Method method = null;
        String key = String.format("%s_%s", clazzName, methodName);
        if (!methodCache.containsKey(key)) {
            // The first declared method with that name wins and is made accessible. When none
            // matches, null is returned and nothing is cached, so the next call searches again.
            Class cls = Class.forName(clazzName);
            for (Method m : cls.getDeclaredMethods()) {
                if (methodName.equals(m.getName())) {
                    method = m;
                    method.setAccessible(true);
                    break;
                }
            }
            if (method != null) {
                methodCache.put(key, method);
            }
        } else {
            method = (Method) methodCache.get(key);
        }
        return method;
    }
}
