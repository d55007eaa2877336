package com.alipay.security.mobile.auth;

/**
 * Why the fingerprint service could not be used, as last found by a fingerprint job: the
 * service is not installed, or no fingerprint is enrolled.
 */
public class DiagnoseInfo {

    public enum DiagnoseCode {
        AFP_DIAG_SERVICE_NOT_INSTALLED,
        AFP_DIAG_NOT_ENROLLED
    }

    private static DiagnoseCode sDiagnoseCode;

    /** Records the latest diagnosis; a later one replaces it. */
    public static synchronized void setDiagnoseCode(DiagnoseCode code) {
        sDiagnoseCode = code;
        AuthenticatorLOG.fpInfo("diagnose code: " + code);
    }
}
