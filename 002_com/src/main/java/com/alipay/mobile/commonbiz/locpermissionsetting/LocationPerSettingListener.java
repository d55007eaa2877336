/*
 * Callback that passes one integer result to its implementer.
 */
package com.alipay.mobile.commonbiz.locpermissionsetting;

public interface LocationPerSettingListener {
    void onLocationPerSettinged(int result);
}
