package com.alipay.mobile.common.lbs.resident;

/**
 * Asks for the resident place of a user: who asks (bizType) and for which user.
 */
public class ResidentParam {
    public String bizType;
    public String userId;
}
