package com.alibaba.wireless.security.framework.utils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * A helper class for using reflection on existing classes. This wraps the
 * complex Reflection API into a simple interface.
 * 
 */
public class Reflect {
    /**
     * Either the instance to call methods on or, when targetIsClass is set, the class itself.
     */
    private final Object target;
    /**
     * The only constructor sets this to false, so getTargetClass always uses target.getClass().
     */
    private final boolean targetIsClass;

    private Reflect(Object object) {
        this.target = object;
        this.targetIsClass = false;
    }

    /**
     * Wrap an object.
     */
    public static Reflect wrap(Object object) {
        return new Reflect(object);
    }

    /**
     * Void methods return the receiver wrapped again so calls can be chained. Any failure,
     * including an exception thrown by the called method, becomes a ReflectException.
     */
    private static Reflect invokeMethod(Method method, Object object, Object... args) {

        try {
            makeAccessible(method);
            if (method.getReturnType() == void.class) {
                method.invoke(object, args);
                return Reflect.wrap(object);
            } else {
                return Reflect.wrap(method.invoke(object, args));
            }
        }
        catch (Exception e) {
            throw new ReflectException(e);
        }

    }

    /**
     * Get the wrapped object
     */
    public Object getTarget() {
        return target;
    }

    /**
     * Get the type of the wrapped object.
     */
    public Class<?> getTargetClass() {
        // A null target throws NullPointerException here, so every method lookup needs a non-null
        // target.
        Class<?> c;
        if (targetIsClass)
            c = (Class<?>) target;
        else
            c = target.getClass();
        return c;
    }

    /**
     * Maps primitives to their wrappers so that an int parameter accepts an Integer argument from
     * typesOf. Null gives null, and non-primitives come back unchanged.
     */
    public static Class boxType(Class type) {

        if (type == null)
            return null;

        // Primitive types are mapped to their wrapper types
        if (type.isPrimitive()) {
            if (boolean.class == type)
                type = Boolean.class;
            else if (int.class == type)
                type = Integer.class;
            else if (long.class == type)
                type = Long.class;
            else if (short.class == type)
                type = Short.class;
            else if (byte.class == type)
                type = Byte.class;
            else if (double.class == type)
                type = Double.class;
            else if (float.class == type)
                type = Float.class;
            else if (char.class == type)
                type = Character.class;
            else if (void.class == type)
                type = Void.class;
        }
        return type;
    }

    /**
     * Make an accessible object accessible, if it is not already accessible
     */
    public static AccessibleObject makeAccessible(AccessibleObject accessible) {
        if (accessible == null) {
            return null;
        }

        // Public members of public classes are left untouched
        if (accessible instanceof Member) {
            Member member = (Member) accessible;
            if (Modifier.isPublic(member.getModifiers())
                    && Modifier.isPublic(member.getDeclaringClass().getModifiers()))
                return accessible;
        }

        if (!accessible.isAccessible())
            accessible.setAccessible(true);

        return accessible;
    }

    /**
     * Searches a method with the given name and exact parameter types on the
     * wrapped type and its superclasses.
     * 
     * @param name
     *            Method name
     * @param types
     *            types passed in method
     */
    private Method findMethod(String name, Class<?>[] types) throws NoSuchMethodException {

        // Exact parameter types only. A null argument recorded as NullMarker never matches here,
        // so call() falls through to findSimilarMethod.
        Class<?> type = getTargetClass();

        try {
            return type.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            // getMethod covers public inherited methods. This loop adds non-public ones, checking
            // each superclass in turn.
            do {
                try {
                    return type.getDeclaredMethod(name, types);
                } catch (NoSuchMethodException e2) {
                    type = type.getSuperclass();
                }
            } while (type != null);

            throw new NoSuchMethodException();
        }
    }

    /**
     * Works out whether one array of types is assignable from another
     */
    private boolean isCompatible(Class<?>[] declaredTypes, Class<?>[] actualTypes) {
        if (declaredTypes.length == actualTypes.length) {
            for (int i = 0; i < actualTypes.length; i++) {
                // A null argument matches any declared type, primitives included.
                if (actualTypes[i] == NullMarker.class)
                    continue;

                if (boxType(declaredTypes[i]).isAssignableFrom(boxType(actualTypes[i])))
                    continue;

                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * A null varargs array gives no types. A null element is recorded as NullMarker because it has
     * no runtime class.
     */
    private static Class<?>[] typesOf(Object... values) {
        if (values == null) {
            return new Class[0];
        } else {
            Class<?>[] result = new Class[values.length];
            for (int i = 0; i < values.length; i++) {
                Object value = values[i];
                result[i] = value == null ? NullMarker.class : value.getClass();
            }

            return result;
        }
    }

    private boolean matchesMethod(Method method, String name, Class<?>[] types) {
        return (method.getName().equals(name) && isCompatible(method.getParameterTypes(), types));
    }

    /**
     * The first name and type match wins. getMethods has no defined order, so between overloads
     * that both fit, the one chosen is not fixed.
     */
    private Method findSimilarMethod(final String name, final Class<?>[] types)
        throws NoSuchMethodException {
        Class<?> type = getTargetClass();

        // first priority: find a public method with a "similar" signature in
        // class hierarchy
        // similar interpreted in when primitive argument types are converted to
        // their wrappers
        for (Method method : type.getMethods()) {
            if (matchesMethod(method, name, types)) {
                return method;
            }
        }

        do {
            // second priority: find a declared method with a "similar"
            // signature, walking up the superclasses
            for (Method method : type.getDeclaredMethods()) {
                if (matchesMethod(method, name, types)) {
                    return method;
                }
            }

            type = type.getSuperclass();
        } while (type != null);

        throw new NoSuchMethodException("No similar method " + name + " with params "
                                        + Arrays.toString(types) + " could be found on type "
                                        + getTargetClass() + ".");
    }

    /**
     * Call a method by its name.
     */
    public Reflect call(String name, Object... args) {
        // Exact signature first, then widened matching. Only the second failure is reported, as a
        // ReflectException.
        Class<?>[] types = typesOf(args);

        try {
            Method method = findMethod(name, types);
            return invokeMethod(method, target, args);
        } catch (NoSuchMethodException e1) {

            try {
                Method method = findSimilarMethod(name, types);
                return invokeMethod(method, target, args);
            } catch (NoSuchMethodException e2) {
                throw new ReflectException(e2);
            }
        }
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // hashCode, equals and toString all delegate to the target and throw on a null target.
        return target.hashCode();
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Reflect) {
            return target.equals(((Reflect) obj).getTarget());
        }

        return false;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {

        return target.toString();

    }
}
