/*
 * Reads one element of a Java array by index; canResolve looks only at the class, so every array
 * type, primitive or object, is accepted.
 */
package com.lorrezo.android.mist.core.internal;

import java.lang.reflect.Array;

class ArrayValueResolver implements ValueResolver {
    @Override
    public boolean canResolve(Object target, Class<?> targetClass, String decodedSubExpression) {
        return targetClass.isArray();
    }

    @Override
    public Object resolve(Object target, Class<?> targetClass, String decodedSubExpression) {
        Object value = null;
        if (null != target) {
            int index = Integer.parseInt(decodedSubExpression);
            int arrLen = Array.getLength(target);
            // An index outside 0..length-1, such as 3 on a length-3 array, yields null.
            if (index >= 0 && index < arrLen) {
                value = Array.get(target, index);
            }
        }
        return value;
    }
}
