/*
 * Loads the last logged-in user id on behalf of the service, then tells the service that loading
 * is done.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.mobile.common.utils.StringUtils;

final class LoadLastLoginUserTask implements Runnable {
    final AdvertisementServiceImpl owner;

    LoadLastLoginUserTask(AdvertisementServiceImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadLoginUserFromDB();
        // Falls back to the "AdLastLoginUser" value, defaulting to "", only when the DB load left
        // the id empty. onLoginUserLoaded runs either way.
        if (StringUtils.isEmpty(owner.useId))
            owner.useId = owner.ignoredPages.getString("AdLastLoginUser", "");
        owner.onLoginUserLoaded();
    }
}
