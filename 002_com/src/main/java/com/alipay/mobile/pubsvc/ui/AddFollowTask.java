/*
 * Follows the account named by accountId and tags the request with the activity's sourceId while a
 * progress dialog is shown. A returned result goes to the UI thread through AddFollowResultTask,
 * which closes the dialog. After that, a click behavior log is written that carries the account id
 * as param1.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;

final class AddFollowTask implements Runnable {
    final PPChatActivity activity;
    
    final String accountId;

    AddFollowTask(PPChatActivity pPChatActivity, String string) {
        activity = pPChatActivity;
        accountId = string;
    }

    public final void run() {
        FollowReq followReq = new FollowReq();
        followReq.followObjectId = accountId;
        followReq.sourceId = activity.sourceId;
        activity.showProgressDialog("");
        try {
            AddFollowResult addFollowResult = activity.followManager.addFollow(followReq);
            activity.runOnUiThread(new AddFollowResultTask(this, addFollowResult));
        } catch (RpcException e) {
            LogCatLog.w("PP_PPChatActivity", e);
            activity.dismissProgressDialog();
            throw e;
        }
        String accountId = this.accountId;
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent("UC-SERVICE-46", "clicked", "public", "", "", "", "");
        behaviorLogEvent.refViewId = "publicContactView";
        behaviorLogEvent.viewId = "addServiceView";
        behaviorLogEvent.seedId = "addIcon";
        behaviorLogEvent.behaviorType = "u";
        behaviorLogEvent.logType = "c";
        behaviorLogEvent.param1 = accountId;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }
}
