package com.alipay.mobile.framework.service.ext.phonecashier;

/**
 * Which device registration data a wear device request carries: the authenticator type, the kind of
 * wearable and the user it is registered for.
 */
public class SecDataModel {
    private final int authType;
    private final int wearType;
    private final String userId;

    public SecDataModel(int authType, int wearType, String userId) {
        this.authType = authType;
        this.wearType = wearType;
        this.userId = userId;
    }

    public int getAuthType() {
        return authType;
    }

    public int getWearType() {
        return wearType;
    }

    public String getUserId() {
        return userId;
    }
}
