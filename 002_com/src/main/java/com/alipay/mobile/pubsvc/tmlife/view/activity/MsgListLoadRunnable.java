/*
 * Delivers a loaded message list to the message list activity's onListLoaded when run; once the
 * activity is finishing, the list is dropped and onListLoaded is not called.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import java.util.List;

/**
 *@ClassName:    MsgListLoadRunnable
 *@Description:  异步消息列表数据加载状态回调
 */

final class MsgListLoadRunnable implements Runnable {
    final TMLifeSysMsgListActivity_ activity;

    final List items;

    MsgListLoadRunnable(TMLifeSysMsgListActivity_ TMLifeSysMsgListActivity_,
                       List paramList) {
        this.activity = TMLifeSysMsgListActivity_;
        this.items = paramList;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing() ) {
            this.activity.onListLoaded(this.items);
        }
    }

}
