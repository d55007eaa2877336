/*
 * Listens for the social SDK's recent-item delete broadcast and runs FriendItemDeleteTask for it
 * on a new thread.
 */
package com.alipay.android.phone.messageboxstatic.biz.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

public class FriendItemDeleteBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LoggerFactory
            .getTraceLogger()
            .info(FriendItemDeleteBroadcastReceiver.class.getName(), "解析intent的action，action = " + action);
        // 通知公告 删除
        if (StringUtils.equals(action, "com.alipay.socialsdk.recentdelete")) {
            LoggerFactory.getTraceLogger().info(FriendItemDeleteBroadcastReceiver.class.getName(), "action = com.alipay.socialsdk.recentdelete");
            // The receiver and intent go to the task on a fresh thread, so onReceive returns
            // without doing the work itself.
            new Thread(new FriendItemDeleteTask(this, intent)).start();
        }
    }
}
