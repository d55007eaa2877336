package com.alipay.security.mobile.auth.message;

/**
 * A request handed to an authenticator: its type (which operation), the protocol version and the
 * request data as JSON text.
 */
public class AuthenticatorMessage {

    private int type;
    private int version;
    private String data;
    private boolean checkPolicyOnly;

    public AuthenticatorMessage(int type, int version, String data) {
        this.type = type;
        this.version = version;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public String getData() {
        return data;
    }

    /** True when the request only asks whether the policy allows the operation. */
    public boolean isCheckPolicyOnly() {
        return checkPolicyOnly;
    }
}
