/*
 * Forwards user-info change notifications to the owning HomeCardListController: each onChanged
 * call logs the uri and hands the accompanying object to dispatchManualOperation with code 9.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class AllUserInfoObserver implements DataContentObserver {
    final HomeCardListController owner;

    public final void onChanged(Uri uri, boolean z, Object obj) {
        SocialLogger.info("hf", "mAllUserInfoObserver onChanged " + uri);
        // The uri and flag are only logged, and only obj reaches the controller.
        owner.dispatchManualOperation(9, obj);
    }

    AllUserInfoObserver(HomeCardListController homeCardListFragment) {
        owner = homeCardListFragment;
    }
}
