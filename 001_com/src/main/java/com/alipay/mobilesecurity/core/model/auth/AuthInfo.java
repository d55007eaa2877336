/*
 * One auth entry with id, type, title, logo and content strings. Unlike most of these models, it
 * does not extend ToString.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class AuthInfo implements Serializable {
    public String authId;

    public String authType;

    public String title;

    public String targetLogo;

    public String content;

    public AuthInfo() {
        // Never runs, because Boolean.FALSE unboxes to false.
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
