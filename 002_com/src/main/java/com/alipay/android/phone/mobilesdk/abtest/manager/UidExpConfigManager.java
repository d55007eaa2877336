/*
 * Manager variant that diverts front experiments by DiversionType.BY_UID and hands back-end spm
 * refreshes to its back-end store.
 */
package com.alipay.android.phone.mobilesdk.abtest.manager;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.model.DiversionType;

public class UidExpConfigManager extends BaseExpConfigManager {
    private final static String SUBTAG = "darwin_UidExpConfigManager";

    public UidExpConfigManager() {
        backEndExpInfoManager = new BackEndExpInfoManager();
        frontEndExpInfoManager = new FrontEndExpInfoManager(DiversionType.BY_UID);
        TAG = SUBTAG;
    }

    @Override
    public boolean updateBackExpsForSpmRpc(String expVerId, String spmId) {
        // Without an identifier no refresh is attempted.
        if (TextUtils.isEmpty(this.uniqueId)) {
            return false;
        }

        // The arguments are passed in the reverse order, spmId first.
        return backEndExpInfoManager.update(spmId, expVerId);
    }
}
