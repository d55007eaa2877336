/*
 * Holds an authorized flag, a silent-mode flag and a token, with no behavior.
 */
package com.alipay.mobile.authorization.app;

public class AuthorizationContext {
    boolean authorized;
    boolean silentMode;
    String token;
}
