// Stand-in for the device authenticator SDK's fingerprint unlocker (registers and checks the
// user's fingerprint in the phone's secure hardware; the build cannot have it). Only the members
// the project calls. There is no fingerprint hardware here: the device status answers that
// fingerprint is unavailable, and every register or authenticate attempt ends at once with the
// terminal "unavailable" result. Nothing here ever reports a pass.
package com.alipay.security.mobile.api;

import android.content.Context;

public class FingerprintUnlocker {
    /** Device status: no fingerprint hardware, or fingerprint cannot be used. */
    private static final int STATUS_UNAVAILABLE = 1;
    /** Result code: fingerprint is unavailable on this device. */
    private static final int RESULT_UNAVAILABLE = 201;

    private FingerprintUnlocker() {
    }

    /** An unlocker that finds no fingerprint hardware. */
    public static FingerprintUnlocker create(Context context, String userId) {
        return new FingerprintUnlocker();
    }

    /** Always 1: no fingerprint is available or enrolled. */
    public int checkDeviceStatus() {
        return STATUS_UNAVAILABLE;
    }

    /** Ends at once with the terminal "unavailable" result; nothing is registered. */
    public void doRegister(AuthCallback authCallback) {
        if (authCallback != null) {
            authCallback.onResult(new AuthResponse(RESULT_UNAVAILABLE, true, null));
        }
    }

    /** Ends at once with the terminal "unavailable" result; never a pass. */
    public void doAuthenticate(String authInfo, AuthCallback authCallback) {
        if (authCallback != null) {
            authCallback.onResult(new AuthResponse(RESULT_UNAVAILABLE, true, null));
        }
    }

    /** No fingerprint base to update: answers empty, so the caller keeps what it has. */
    public String updateFingerprintBase(String authInfo) {
        return "";
    }

    /** There is no system fingerprint manager to open. */
    public void startFingerprintManager() {
    }

    /** Nothing is running, so there is nothing to cancel. */
    public void cancel() {
    }

    public interface AuthCallback {
        void onResult(AuthResponse authResponse);
    }

    /** One result of a register or authenticate attempt. */
    public static class AuthResponse {
        private final int resultCode;
        private final boolean terminate;
        private final String authInfo;

        public AuthResponse(int resultCode, boolean terminate, String authInfo) {
            this.resultCode = resultCode;
            this.terminate = terminate;
            this.authInfo = authInfo;
        }

        public int getResultCode() {
            return this.resultCode;
        }

        public boolean isTerminate() {
            return this.terminate;
        }

        public String getAuthInfo() {
            return this.authInfo;
        }
    }
}
