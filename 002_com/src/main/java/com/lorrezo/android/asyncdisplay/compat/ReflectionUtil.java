/*
 * Static helpers that look up constructors, fields and methods by reflection and then construct,
 * read or invoke with them.
 */
package com.lorrezo.android.asyncdisplay.compat;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.util.LG;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/*
 * Reflective lookups, cached by key in weak references.
 */
public class ReflectionUtil {
    /**
     * Each lookup is stored in one of three process-wide maps under a caller-chosen string key, as
     * a WeakReference. A collected entry is simply looked up again on the next call. Every member
     * found is made accessible, so non-public members can be used. Every checked reflective
     * failure is logged and turned into a null return, so callers test results with instanceof or
     * null checks instead of catching exceptions.
     */
    private static final String TAG = "ReflectionUtil";

    /**
     * The map is keyed by caller string. Keys must be unique per member, because a cache hit
     * returns the cached object without checking cls or name.
     */
    private static Map Constructors;
    private static Map Fields;
    private static Map Methods;

    static {
        Constructors = new HashMap();
        Fields = new HashMap();
        Methods = new HashMap();
    }

    public ReflectionUtil() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static Object construct(Constructor constructor, Object... initargs) {
        if (constructor != null) {
            try {
                // The initargs must match the constructor's parameter types.
                return constructor.newInstance(initargs);
            } catch (IllegalAccessException e) {
                LG.e(TAG, "construct IllegalAccessException", e);
            } catch (InvocationTargetException e) {
                LG.e(TAG, "construct InvocationTargetException", e);
            } catch (InstantiationException e) {
                LG.e(TAG, "construct InstantiationException", e);
            }

            // Both paths return null, whether the constructor is null or construction threw one of
            // the caught exceptions.
            return null;
        }

        return null;
    }

    public static Constructor getConstructor(String key, Class cls, Class... parameterTypes) {
        WeakReference weak = (WeakReference) Constructors.get(key);
        Constructor constructor = weak == null ? null : (Constructor) weak.get();

        if (constructor == null) {
            try {
                // getDeclaredConstructor finds constructors of any visibility, but only on cls
                // itself.
                constructor = cls.getDeclaredConstructor(parameterTypes);
                if (constructor != null) {
                    constructor.setAccessible(true);

                    weak = new WeakReference(constructor);
                    Constructors.put(key, weak);
                }
            } catch (NoSuchMethodException e) {
                LG.e(TAG, "getConstructor NoSuchMethodException", e);
            }
        }

        return constructor;
    }

    public static Object getField(Class cls, String name, Object obj) {
        return getField(null, cls, name, obj);
    }

    /**
     * A null key skips the cache read, so the field is looked up on every call.
     */
    public static Object getField(String key, Class cls, String name, Object obj) {
        WeakReference weak;
        Field field = null;

        if (key != null) {
            weak = (WeakReference) Fields.get(key);
            field = weak == null ? null : (Field) weak.get();
        }

        if (field == null) {
            try {
                // Only fields declared directly on cls are found; inherited fields cause
                // NoSuchFieldException, which is logged, and then null is returned.
                field = cls.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                LG.e(TAG, "getField NoSuchFieldException", e);
            }

            if (field != null) {
                field.setAccessible(true);

                weak = new WeakReference(field);
                Fields.put(key, weak);
            }
        }

        if (field != null) {
            try {
                // For a static field, obj is ignored. Primitive values come back boxed, for
                // example an int field as an Integer.
                return field.get(obj);
            } catch (IllegalAccessException e) {
                LG.e(TAG, "getField IllegalAccessException", e);
            }

            // A null return covers a missing field, an access failure, and a field whose value is
            // actually null, so callers cannot tell these apart.
            return null;
        }

        return null;
    }

    public static Method getMethod(String key, Class cls, String name, Class... parameterTypes) {
        WeakReference weak;
        Method method = null;

        if (key != null) {
            weak = (WeakReference) Methods.get(key);
            method = weak == null ? null : (Method) weak.get();
        }

        if (method == null) {
            try {
                // The parameterTypes must match exactly, for example int.class rather than
                // Integer.class.
                method = cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                LG.e(TAG, "getMethod NoSuchMethodException", e);
            }

            if (method != null) {
                method.setAccessible(true);

                weak = new WeakReference(method);
                Methods.put(key, weak);
            }
        }

        return method;
    }

    /**
     * A null obj is used for static methods. Primitive arguments are boxed and unboxed by
     * Method.invoke.
     */
    public static Object invoke(Object obj, Method method, Object... args) {
        if (method != null) {
            try {
                return method.invoke(obj, args);
            } catch (IllegalAccessException e) {
                LG.e(TAG, "invoke IllegalAccessException", e);
            } catch (InvocationTargetException e) {
                LG.e(TAG, "invoke InvocationTargetException", e);
            }

            // Null is returned for a missing method or a caught exception, and also when the
            // method returns void, so a null result alone does not signal failure.
            return null;
        }

        return null;
    }
}
