/*
 * Manager variant that wires a front store diverted by DiversionType.BY_DID to a back-end store,
 * and always returns false for back-end spm refreshes.
 */
package com.alipay.android.phone.mobilesdk.abtest.manager;

import com.alipay.android.phone.mobilesdk.abtest.model.DiversionType;

public class DidExpConfigManager extends BaseExpConfigManager {
    private final static String SUBTAG = "darwin_DidExpConfigManager";

    public DidExpConfigManager() {
        frontEndExpInfoManager = new FrontEndExpInfoManager(DiversionType.BY_DID);
        backEndExpInfoManager = new BackEndExpInfoManager();
        TAG = SUBTAG;
    }

    @Override
    public boolean updateBackExpsForSpmRpc(String expVerId, String spmId) {
        //do not support yet
        return false;
    }

}
