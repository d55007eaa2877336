/*
 * Tells the public platform service, in the background, to delete one account from its frequently
 * used records. It passes the account id and whether the account is a VIP app, and does nothing if
 * the service is unavailable.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

final class DeleteFrequentlyItemTask implements Runnable {
    final FollowItemLongClickListener listener;

    DeleteFrequentlyItemTask(FollowItemLongClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        PublicPlatformService publicPlatformService = MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
        if (publicPlatformService != null) {
            publicPlatformService.deleteFrequentlyItem(this.listener.accountInfo.followObjectId, this.listener.accountInfo.isVipApp());
        }
    }
}
