package com.alipay.security.mobile.auth.message;

/**
 * What an authenticator call (fingerprint register or verify) gives back: a result code (100 the
 * call succeeded, 101 it failed) and the data the authenticator produced.
 */
public class AuthenticatorResponse {

    public static final int RESULT_SUCCESS = 100;
    public static final int RESULT_FAIL = 101;

    private int result;
    private String data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** A result code as text for the log. */
    public static String toString(int result) {
        switch (result) {
            case RESULT_SUCCESS:
                return "SUCCESS";
            case RESULT_FAIL:
                return "FAIL";
            default:
                return String.valueOf(result);
        }
    }
}
