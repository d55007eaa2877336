/*
 * Contract for an environment check and the error code it leaves behind.
 */
package com.alipay.mobile.security.faceauth.model;

public interface Inspector {

    boolean checkEnvironment();

    int getErrorCode();
}
