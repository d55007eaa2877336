// Stand-in for the phone maker's SDK base (com.samsung.android.sdk), which no registry serves. The
// error a feature SDK throws when the device does not support it.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public static final int DEVICE_NOT_SUPPORTED = 1;

    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
