package com.alipay.security.mobile.auth;

/**
 * What an authenticator tells about itself: its type, version, the protocol it speaks and its
 * protocol version, and the phone model it runs on.
 */
public class AuthInfo {
    public int type;
    public int version;
    public int protocolType;
    public int protocolVersion;
    public String phoneModel;

    public AuthInfo(int type, int version, int protocolType, int protocolVersion, String phoneModel) {
        this.type = type;
        this.version = version;
        this.protocolType = protocolType;
        this.protocolVersion = protocolVersion;
        this.phoneModel = phoneModel;
    }
}
