/*
 * Runs on the UI thread after the follow check and decides what a message-type menu tap does. If
 * the user does not follow the account, an alert explains this; if the user follows but MSG_SWITCH
 * is off, a different alert explains that. Only when both are true is the button serialized to
 * JSON under click_menu_json, returned with RESULT_OK, and the activity finished.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class MoreMenusResultRunnable implements Runnable {
    final MoreMenusFollowCheckTask task;
    final boolean follow;
    final boolean msgSwitch;

    MoreMenusResultRunnable(MoreMenusFollowCheckTask moreMenusFollowCheckTask, boolean follow, boolean msgSwitch) {
        this.task = moreMenusFollowCheckTask;
        this.follow = follow;
        this.msgSwitch = msgSwitch;
    }

    public final void run() {
        if (!this.follow) {
            this.task.activity.alert(null, this.task.activity.getString(StringIds.not_follow_when_get_msg), this.task.activity.getString(StringIds.life_i_see), null, null, null);
        } else if (!this.msgSwitch) {
            this.task.activity.alert(null, this.task.activity.getString(StringIds.not_accept_msg_notice_more_menu_page), this.task.activity.getString(StringIds.life_i_see), null, null, null);
        } else {
            Intent intent = new Intent();
            // The caller receives the whole ButtonObject as one JSON string and must parse it
            // back.
            intent.putExtra("click_menu_json", JSON.toJSONString(this.task.button));
            this.task.activity.setResult(Activity.RESULT_OK, intent);
            this.task.activity.finish();
        }
    }
}
