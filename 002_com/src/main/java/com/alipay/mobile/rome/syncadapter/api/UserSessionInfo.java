package com.alipay.mobile.rome.syncadapter.api;

/**
 * The logged-in user's id and session id, as the sync link reports them.
 */
public class UserSessionInfo {
    public String userId;
    public String sessionId;
}
