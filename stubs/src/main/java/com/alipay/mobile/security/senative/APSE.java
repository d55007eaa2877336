// Stand-in for the loader of the app's security engine native library (its JNI code the build
// cannot have). Only the members the project calls. There is no library here: creating a loader
// that is to load it throws UnsatisfiedLinkError, so the native bridges mark it as not loaded,
// and the one-time-password calls answer with no password and reason code "-1".
package com.alipay.mobile.security.senative;

import android.content.Context;

public class APSE {
    private static APSE instance;

    /** One-time password from the engine: otp is null when none could be made. */
    public static class otpResult {
        public String otp;
        public String reasonCode;
    }

    /** Any mode other than 0 loads the native library first. */
    public APSE(int mode) {
        if (mode != 0) {
            throw new UnsatisfiedLinkError("security engine library is not available");
        }
    }

    public static synchronized APSE getInstance(Context context) {
        if (instance == null) {
            instance = new APSE(0);
        }
        return instance;
    }

    public void doNothing() {
    }

    public otpResult nativeHOTPSM3Safe(Context context, String seed, String extraInfo, long counter, int digits) {
        return noOtp();
    }

    public otpResult nativeHOTPSafe(Context context, byte[] seed, long counter, int digits) {
        return noOtp();
    }

    private static otpResult noOtp() {
        otpResult result = new otpResult();
        result.reasonCode = "-1";
        return result;
    }
}
