package com.alipay.mobile.nebula.callback;

/**
 * Gets the result of the sign-in that a 478 answer asks for, with the new session id on success.
 */
public interface H5478Listener {

    void onLoginResult(boolean success, String sessionId);
}
