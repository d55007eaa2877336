/*
 * Holds the prefix, appId, bizType and bizData that SchemeBuilder concatenates into a scheme uri.
 */
package com.alipay.phone.scancode.scheme;

import com.alipay.android.hackbyte.ClassVerifier;

public final class SchemeParams {

    /**
     * Ends in '?', so the builder appends appId as the first query parameter.
     */
    String schemePrefix = "alipays://platformapi/startApp?";
    public String appId = "";
    public String bizType = "";
    public String bizData = "";

    public SchemeParams() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
