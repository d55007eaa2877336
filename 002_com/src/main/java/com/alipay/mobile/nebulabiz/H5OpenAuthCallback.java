package com.alipay.mobile.nebulabiz;

import java.util.Map;

/**
 * Told how the consent dialog was closed: closedFromButton is true when the user accepted.
 * Otherwise params says how it was closed; a "-1" key means the user refused with the dialog's
 * reject button.
 */
public interface H5OpenAuthCallback {
    void onAuth(boolean closedFromButton, Map<String, String> params);
}
