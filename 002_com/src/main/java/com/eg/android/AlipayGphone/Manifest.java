/*
 * Holds the package's custom permission name strings in the nested permission class, so code can
 * refer to them as constants.
 */
package com.eg.android.AlipayGphone;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.eg.android.AlipayGphone.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.eg.android.AlipayGphone.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.eg.android.AlipayGphone.permission.MIPUSH_RECEIVE";
    }
}
