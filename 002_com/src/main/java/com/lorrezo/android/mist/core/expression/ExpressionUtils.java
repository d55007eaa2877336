package com.lorrezo.android.mist.core.expression;

import java.lang.reflect.Array;
import java.util.List;

public class ExpressionUtils {
    /**
     * Converting to Boolean types:
     * Boolean type judge the value directly
     * Numeric types, positive result is true
     * A non-empty string is true
     *
     * @param input The input value
     * @return Boolean type value
     */
    public static boolean booleanValue(Value input) {
        if (input != null && input.value != null) {
            if (input.value instanceof Boolean) {
                return (boolean) input.value;
            } else if (input.value instanceof Number) {
                double d = ((Number) input.value).doubleValue();
                // Only values above zero count as true. Zero, negatives and NaN are false.
                return d > 0;
            } else if (input.value instanceof String) {
                return ((String) input.value).length() > 0;
            }
        }
        // Null, a Value holding null, and any other type are false.
        return false;
    }
    /**
     * Whether the judgment input value is equal or not.
     *
     * @param input1 Input 1
     * @param input2 Input 2
     * @return Bool Result
     */
    public static boolean isEquals(Value input1, Value input2) {
        // Two nulls are equal. A single null is never equal to anything.
        return (input1 == null && input2 == null) || (input1 != null && input2 != null && input1.equals(input2));
    }
    public static Object safeArrayGet(Object array, int index) {
        try {
            // Any failure, such as a non-array, a null array or an out-of-range index, gives null.
            return Array.get(array, index);
        } catch (Exception e) {
            return null;
        }
    }
    public static Object safeListGet(List list, int index) {
        // An index at or past the end gives null.
        return index < list.size() ? list.get(index) : null;
    }
}
