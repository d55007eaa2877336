// Stand-in for the phone maker's fingerprint SDK (com.samsung.android.sdk.pass), which no registry
// serves. Only the member the project calls: with no such fingerprint service, no finger is
// registered.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {
    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }
}
