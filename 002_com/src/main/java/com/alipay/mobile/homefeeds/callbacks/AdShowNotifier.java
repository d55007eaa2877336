package com.alipay.mobile.homefeeds.callbacks;

import android.os.Looper;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView.IonShowNotify;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class AdShowNotifier implements IonShowNotify {
    final HomeCardListController owner;

    public final void onShow(boolean z) {
        SocialLogger.info("hf", "首页广告 onShow " + z);
        // setAdBannerVisible is only called on the main thread. From any other thread, the flag is posted
        // to the UI handler in a DeferredFlagTask.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            owner.listViewHelper.setAdBannerVisible(z);
        } else {
            owner.uiHandler.post(new DeferredFlagTask(this, z));
        }
    }

    AdShowNotifier(HomeCardListController homeCardListFragment) {
        owner = homeCardListFragment;
    }
}
