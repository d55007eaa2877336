// Stand-in for the device authenticator SDK's adaptor over the phone maker's IFAA manager (the
// biometric types the phone's secure hardware supports, and the maker's fingerprint settings;
// the build cannot have them). Only the members the project calls. As with AuthenticatorApi, this
// phone has no IFAA manager: no biometric type is supported, and the fingerprint manager that is
// opened is the system's security settings.
package com.alipay.security.mobile.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class IFAAManagerAdaptor {

    /** Bit set of the supported biometric types (bit 0 fingerprint): none here. */
    public static int getSupportBioTypes(Context context) {
        return 0;
    }

    /** Opens the settings where the user enrolls fingerprints. */
    public static void startFingerprintManager(Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
