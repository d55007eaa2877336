/*
 * Stand-in for the Base64 helper of the device-id (utdid) SDK, which is not served. It holds only
 * the member the project calls, and encodes as Android's own Base64 does with the same flags.
 */
package com.ta.utdid2.android.utils;

public class Base64 {

    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
