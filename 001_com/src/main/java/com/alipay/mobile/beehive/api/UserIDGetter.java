package com.alipay.mobile.beehive.api;

/**
 * Gives the id of the signed-in user, or null.
 */
public interface UserIDGetter {

    String get();
}
