package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which spm ids have been exposed, so each is exposed only once.
 */
public class IntlSpmHandler {
    protected Set<String> mExposureSpmIdList = new HashSet<>();

    public IntlSpmHandler() {
    }

    /**
     * exposure a view with viewId. The viewId should be the spmID.
     * @param viewId the spm id of the view
     *
     * @return true if exposed, false means the viewId has already been exposured before.
     */
    public boolean exposure(String viewId) {
        if (mExposureSpmIdList.contains(viewId)) {
            return false;
        }
        // Ids are compared by equals, so a given string is reported once per handler.
        mExposureSpmIdList.add(viewId);
        return true;
    }

    /**
     * After clearing, every id can be reported once again.
     */
    public void clearExposureSpmList() {
        mExposureSpmIdList.clear();
    }

}
