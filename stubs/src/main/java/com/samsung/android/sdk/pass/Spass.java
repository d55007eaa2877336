// Stand-in for the phone maker's fingerprint SDK (com.samsung.android.sdk.pass), which no registry
// serves. Only the members the project calls. No device here carries that maker's fingerprint
// service, so initialize reports the device as unsupported and no feature is enabled.
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {
    public static final int DEVICE_FINGERPRINT = 0;

    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("This device does not support the fingerprint SDK",
                SsdkUnsupportedException.DEVICE_NOT_SUPPORTED);
    }

    public boolean isFeatureEnabled(int feature) {
        return false;
    }
}
