/*
 * Supplies a new empty untyped ArrayList for callers.
 */
package com.alipay.android.phone.mobilesdk.apm.storage;

import java.util.ArrayList;

public class Lists {
    public static ArrayList newArrayList() {
        return new ArrayList();
    }
}
