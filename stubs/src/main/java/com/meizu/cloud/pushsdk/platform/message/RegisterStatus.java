/*
 * Stand-in for a register result of a phone maker's push SDK (outside SDK; its push server is
 * not reached here). Only the members the project calls.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String code;
    private String message;
    private String pushId;
    private int expireTime;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPushId() {
        return pushId;
    }

    public int getExpireTime() {
        return expireTime;
    }
}
