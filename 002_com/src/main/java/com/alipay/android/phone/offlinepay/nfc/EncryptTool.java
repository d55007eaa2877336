/*
 * Loads the bus_code native library when the class is first loaded, and exposes its byte-array
 * encode function.
 */
package com.alipay.android.phone.offlinepay.nfc;

public class EncryptTool {
    static {
        try {
            System.loadLibrary("bus_code");
        }
        catch(Throwable e) {
            e.printStackTrace();
        }
    }

    public static native byte[] encode(byte[] data);
}
