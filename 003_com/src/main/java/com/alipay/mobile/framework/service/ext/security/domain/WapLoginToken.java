/*
 * Holds two strings for a WAP login, an inner token and its source, through plain getters and
 * setters; both stay null until set.
 */
package com.alipay.mobile.framework.service.ext.security.domain;

public class WapLoginToken {

    public String getInnerToken() {
        return innerToken;
    }

    public String getSource() {
        return source;
    }

    public void setInnerToken(String innerToken) {
        this.innerToken = innerToken;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // Prints both fields as they are, so null shows as "null".
        return "WapLoginToken [innerToken=" + innerToken + ", source=" + source + "]";
    }

    private String innerToken;
    private String source;
    
}
