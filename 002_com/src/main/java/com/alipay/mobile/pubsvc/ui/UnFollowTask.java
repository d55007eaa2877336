/*
 * Runs on the background executor from the follow list long-press and unfollows the listener's
 * account by passing its follow object id to the public platform service's unFollowBySync.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.framework.AlipayApplication;

final class UnFollowTask implements Runnable {
    final FollowItemLongClickListener listener;

    UnFollowTask(FollowItemLongClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        ((PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName())).unFollowBySync(this.listener.accountInfo.followObjectId);
    }
}
