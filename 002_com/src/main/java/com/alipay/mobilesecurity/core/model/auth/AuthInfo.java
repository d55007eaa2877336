/*
 * Serializable holder for one authorization entry: type, id, target logo, title and content
 * strings, with no base class and no behaviour.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class AuthInfo implements Serializable {
    public String authType;
    public String authId;
    public String targetLogo;
    public String title;
    public String content;

    public AuthInfo() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
