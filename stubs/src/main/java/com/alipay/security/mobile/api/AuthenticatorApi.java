// Stand-in for the device authenticator SDK's entry point (fingerprint, wearable and TEE
// authenticators that run in the phone's secure hardware; the build cannot have them). Only the
// members the project calls. There is no authenticator here: no authenticator can be created, and
// every auth-data query answers empty, as on a phone without one. The log records are kept as
// given.
package com.alipay.security.mobile.api;

import android.content.Context;

import com.alipay.security.mobile.auth.IAuthenticator;

public class AuthenticatorApi {

    /** No authenticator of any type exists here, so this always throws. */
    public static IAuthenticator create(Context context, int authType) {
        throw new IllegalStateException("no device authenticator of type " + authType);
    }

    public static String getRegAuthData(Context context, int authType, int subType, String userId) {
        return "";
    }

    public static String getAllAuthData(Context context, int authType, int subType, String userId) {
        return "";
    }

    public static String getPayAuthData(Context context, String userId) {
        return "";
    }

    public static String getFastPayAuthData(Context context, String userId) {
        return "";
    }

    public static String getFpAAID(Context context) {
        return "";
    }

    public static String getFingerprintExtInfo(Context context) {
        return "";
    }

    /** One asynchronous call of the fingerprint service and what it reported. */
    public static class FpAsyncCallItem {
        public final String operation;
        public final String info;

        public FpAsyncCallItem(String operation, String info) {
            this.operation = operation;
            this.info = info;
        }
    }

    /** The performance log of one fingerprint-service operation. */
    public static class FpServicePerformaceItem {
        public final String operation;
        public final String performanceLog;

        public FpServicePerformaceItem(String operation, String performanceLog) {
            this.operation = operation;
            this.performanceLog = performanceLog;
        }
    }

    /** One error of a fingerprint-service operation, with the vendor's own code. */
    public static class FpServiceErrItem {
        public final String operation;
        public final String errorCode;
        public final String errorLog;
        public final String vendorErrorCode;

        public FpServiceErrItem(String operation, String errorCode, String errorLog, String vendorErrorCode) {
            this.operation = operation;
            this.errorCode = errorCode;
            this.errorLog = errorLog;
            this.vendorErrorCode = vendorErrorCode;
        }
    }
}
