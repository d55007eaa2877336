package com.alipay.mobile.common.clickspan;

import android.text.method.LinkMovementMethod;

/**
 * The movement method that lets a text view's clickable spans take clicks.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {

    private static LinkMovementClickMethod instance;

    public static LinkMovementClickMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementClickMethod();
        }
        return instance;
    }
}
