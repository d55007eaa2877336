/*
 * Forwards each banner tap to the behavior tracker as an AdClick event for the given space code
 * and object id.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.ui.banner.BannerClickListener;

final class BannerClickCallback implements BannerClickListener {
    BannerClickCallback() {
    }

    @Override
    public final void onBannerClick(String spaceCode, String objectId) {
        AdBehaviorTracker.getInstance().reportBehavior("AdClick", spaceCode, objectId);
    }
}
