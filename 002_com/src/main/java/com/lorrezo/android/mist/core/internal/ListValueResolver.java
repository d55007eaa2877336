/*
 * Reads one element of any java.util.List by index, chosen by the runtime type of the target.
 */
package com.lorrezo.android.mist.core.internal;

import java.util.List;

class ListValueResolver implements ValueResolver {

    @Override
    public boolean canResolve(Object target, Class<?> targetClass, String decodedSubExpression) {
        return target instanceof List;
    }

    @Override
    public Object resolve(Object target, Class<?> targetClass, String decodedSubExpression) {
        Object value = null;
        List list = (List) target;
        if (null != list) {
            int index = Integer.parseInt(decodedSubExpression);
            int arrLen = list.size();
            // Out-of-range indexes give null; a segment that is not a decimal integer makes
            // parseInt throw.
            if (index >= 0 && index < arrLen) {
                value = list.get(index);
            }
        }
        return value;
    }
}
