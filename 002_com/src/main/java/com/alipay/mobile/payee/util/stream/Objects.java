/*
 * Helpers for null-tolerant equality, a non-null check on the first three array slots, and a
 * varargs hash.
 */
package com.alipay.mobile.payee.util.stream;

import java.util.Arrays;

public final class Objects {
    public static boolean areEqual(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static boolean allNonNullFirstThree(Object[] objects) {
        // Only slots 0 to 2 are checked, so the array needs at least three.
        for (int i = 0; i < 3; i++) {
            if (objects[i] == null) {
                return false;
            }
        }

        return true;
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
