/*
 * Passes an updated list and a flag to the merchant dynamics activity's onListUpdated when run,
 * and does nothing once the activity is finishing.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import java.util.List;

/**
 *@ClassName:    MerchantListRunnable
 *@Description:  异步展示广播列表数据
 */

final class MerchantListRunnable implements Runnable {
    final List items;

    final boolean flag;

    final TMLifeMerchantDynamicsActivity_ activity;

    MerchantListRunnable( TMLifeMerchantDynamicsActivity_ TMLifeMerchantDynamicsActivity_,
                         List list, boolean bool ) {
        this.activity = TMLifeMerchantDynamicsActivity_;
        this.items = list;
        this.flag = bool;
    }

    @Override
    public void run() {
        // The list is forwarded as received, with no copying or filtering in this class.
        if (!this.activity.isFinishing() ) {
            this.activity.onListUpdated(this.items, this.flag);
        }
    }

}
