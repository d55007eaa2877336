/*
 * Calls one reflected method, first adapting each argument to its parameter type. argumentAdapter
 * parses scalars from toString(), turns Lists into arrays and arrays into Lists, and yields null
 * for other types. invoke logs any failure and returns null, so callers cannot tell a failed call
 * from a null result.
 */
package com.lorrezo.android.mist.core.dex;

import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 代理方法调用类
 */
public class DexMethod {
    private Method method;
    private Class[] parameterTypes;

    /**
     * Parameter types are cached here so each call can check and convert its arguments without
     * asking reflection again.
     */
    DexMethod(Method method) {
        this.method = method;
        this.parameterTypes = method.getParameterTypes();
    }

    /**
     * Argument adapter. Convert value to type object required.
     * 
     * @param targetType target type
     * @param value value
     * @return target instance
     */
    public static Object argumentAdapter(Class targetType, Object value) {
        // Scalars convert by parsing value.toString(), so "12" and 12L both give 12 for an int
        // target. "1.5" for an int target throws NumberFormatException, which reaches the catch in
        // invoke. Null gives zero, '\0' or false for number, char and boolean targets.
        Object returnValue = null;
        if (Object.class.equals(targetType)) {
            returnValue = value;
        } else if (Integer.class.equals(targetType) || int.class.equals(targetType)) {
            returnValue = (value == null) ? 0 : Integer.valueOf(value.toString());
        } else if (Short.class.equals(targetType) || short.class.equals(targetType)) {
            returnValue = (value == null) ? 0 : Short.valueOf(value.toString());
        } else if (Byte.class.equals(targetType) || byte.class.equals(targetType)) {
            returnValue = (value == null) ? 0 : Byte.valueOf(value.toString());
        } else if (Long.class.equals(targetType) || long.class.equals(targetType)) {
            returnValue = (value == null) ? 0 : Long.valueOf(value.toString());
        } else if (Float.class.equals(targetType) || float.class.equals(targetType)) {
            returnValue = (value == null) ? 0 : Float.valueOf(value.toString());
        } else if (Double.class.equals(targetType) || double.class.equals(targetType)) {
            returnValue = (value == null) ? 0 : Double.valueOf(value.toString());
        } else if (Character.class.equals(targetType) || char.class.equals(targetType)) {
            if (value == null) {
                returnValue = '\0';
            } else {
                // an empty string maps to '\0'
                String text = value.toString();
                char ch = '\0';
                if (text.length() > 0) {
                    ch = text.charAt(0);
                }
                returnValue = ch;
            }
        } else if (Boolean.class.equals(targetType) || boolean.class.equals(targetType)) {
            // Only the text "true", in any letter case, gives true; "1" or "yes" give false.
            returnValue = (value == null) ? Boolean.FALSE : Boolean.parseBoolean(value.toString());
        } else if (String.class.equals(targetType)) {
            returnValue = (value == null) ? null : value.toString();
        } else if (targetType.isArray()) {
            // Only a List turns into an array of the target component type. Any other value gives null.
            if (value instanceof List) {
                List listValue = (List) value;
                Class componentType = targetType.getComponentType();
                // The component type may be primitive. For an int[] target and the list [1, "2",
                // null], isInstance on int.class is always false, so each element is adapted,
                // giving {1, 2, 0}, and Array.set unboxes them.
                Object array = Array.newInstance(componentType, listValue.size());
                for (int i = 0; i < listValue.size(); i++) {
                    Object element = listValue.get(i);
                    Array.set(array, i, componentType.isInstance(element) ? element
                            : argumentAdapter(componentType, element));
                }
                returnValue = array;
            } else {
                returnValue = null;
            }
        } else {
            // Any other target gets null unless it is List, in which case an array value is copied
            // element by element into a new ArrayList.
            boolean needCast = List.class.equals(targetType) || List.class.equals(targetType.getSuperclass());
            returnValue = null;

            if (needCast) {
                if (value != null && value.getClass().isArray()) {
                    try {
                        // Each array element becomes an element of the list, so int[]{1,2} gives a
                        // list of size 2.
                        int length = Array.getLength(value);
                        List list = new ArrayList(length);
                        for (int i = 0; i < length; i++) {
                            list.add(Array.get(value, i));
                        }
                        returnValue = list;
                    } catch (Throwable e) {
                        KbdLog.e("Error occur while cast parameter type:", e);
                    }
                }

            } else {
                returnValue = null;
            }
        }
        return returnValue;
    }

    public Object invoke(Object target, Object... args) {
        Object[] argsValues = null;

        if (args != null && args.length > 0) {
            argsValues = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                // Primitive parameter types never pass isInstance, so every argument for an int or
                // boolean parameter goes through argumentAdapter. An Integer 5 becomes "5" and is
                // parsed back to 5.
                if (parameterTypes[i].isInstance(arg)) {
                    argsValues[i] = arg;
                } else { // Type conversion required!
                    argsValues[i] = argumentAdapter(parameterTypes[i], arg);
                }
            }

        } else {
            // With null or no arguments an empty array is passed, which matches a method that
            // takes no parameters.
            argsValues = new Object[] {};
        }
        try {
            return method.invoke(target, argsValues);
        } catch (InvocationTargetException e) {
            // The InvocationTargetException is unwrapped so the log shows the exception thrown
            // inside the target method. Every failure returns null, the same as a void method
            // does.
            KbdLog.e("Error occur while invoke method:" + method, e.getCause());
        } catch (Throwable e) {
            KbdLog.e("Error occur while invoke method:" + method, e);
        }

        return null;
    }
}
