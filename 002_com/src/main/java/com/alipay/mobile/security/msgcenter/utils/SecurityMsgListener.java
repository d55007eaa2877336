/*
 * Interface for receiving a parsed string with its Bundle, plus the PAY action key.
 */
package com.alipay.mobile.security.msgcenter.utils;

import android.os.Bundle;

public interface SecurityMsgListener {
    void onParamsParsed(String str, Bundle bundle);

    public static class Constants {
        public static final String ACTION_KEY_PAY = "PAY";
    }
}
