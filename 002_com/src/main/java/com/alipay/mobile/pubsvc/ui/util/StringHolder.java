/*
 * Mutable box for one String; the text field is public and reassignable.
 */
package com.alipay.mobile.pubsvc.ui.util;

class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
