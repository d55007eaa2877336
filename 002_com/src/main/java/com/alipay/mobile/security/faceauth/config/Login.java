/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.alipay.mobile.security.faceauth.config;

public class Login {
    public Login() {
    }
}
