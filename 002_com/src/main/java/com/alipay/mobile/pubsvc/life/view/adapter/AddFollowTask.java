/*
 * Follows one account and reports the result on its row. run reads the newest local chat message
 * for the id and attaches its mExt to the request. It then calls addFollow with "_rec" stripped
 * from the id, and on failure reports (false, false) to FollowFeedsAdapter.showAddFollowResult. On
 * success it broadcasts the unstripped id locally, then looks up stored account info to decide
 * whether the success toast shows.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * Follows an account, then reports the outcome on the row through
 * FollowFeedsAdapter.showAddFollowResult.
 */
final class AddFollowTask implements Runnable {
    /**
     * Account id as listed. It may carry "_rec", which is removed for the server request and the
     * database lookup but kept for the local query and the broadcast.
     */
    final String objectId;
    final FollowViewHolder holder;
    final FollowFeedsAdapter adapter;

    AddFollowTask(FollowFeedsAdapter followFeedsAdapter, String str, FollowViewHolder followViewHolder) {
        this.adapter = followFeedsAdapter;
        this.objectId = str;
        this.holder = followViewHolder;
    }

    @Override
    public final void run() {
        String userId = PubSvcUtil.getCurrentUserId();
        // The local query uses the id with "_rec" still in it.
        List<ChatMessage> chatMessages = ((ChatSdkService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ChatSdkService.class.getName())).getChatApi("20000042", userId).queryLocalMsg(this.objectId, "", 1, 0);
        // Holds at most the single "mExt" entry. It stays empty when there is no message or its
        // ext is empty, and is sent either way.
        HashMap<String, String> extMap = new HashMap<>(2);
        if (!(chatMessages == null || chatMessages.size() <= 0 || chatMessages.get(0) == null)) {
            String ext = chatMessages.get(0).mExt;
            if (!TextUtils.isEmpty(ext)) {
                extMap.put("mExt", ext);
            }
        }
        FollowReq req = new FollowReq();
        // replace removes every "_rec" in the id, so "abc_rec" becomes "abc".
        req.followObjectId = this.objectId.replace("_rec", "");
        req.sourceId = "matcher_follow";
        req.extArgs = extMap;
        AddFollowResult result = ((PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName())).addFollow(req);
        String str = "PP_FollowFeedsAdapter";
        // A null result is logged as "result is null" instead of a message.
        StringBuilder append = new StringBuilder("AddFollowResult = ").append(result != null ? result.resultMsg : "result is null");
        LogCatUtil.debug(str, append.toString());
        if (result == null || !result.success) {
            FollowFeedsAdapter.showAddFollowResult(this.adapter, false, false, this.holder);
            return;
        }
        // Sent before the database lookup, so listeners hear of the follow even when that lookup
        // fails.
        Intent intent = new Intent("com.alipay.mobile.android.main.publichome.add");
        intent.putExtra("objectId", this.objectId);
        LocalBroadcastManager.getInstance(this.adapter.context).sendBroadcast(intent);
        FollowAccountBaseInfo followAccountBaseInfo = null;
        // A database error is only logged. The info stays null and the toast flag passed below is false.
        try {
            followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(userId, this.objectId.replace("_rec", ""));
        } catch (SQLException sqlException) {
            LogCatUtil.error("PP_FollowFeedsAdapter", "getFollowAccountBaseInfo fail", sqlException);
        }
        // The toast flag is true only when the stored account info has vip equal to "1".
        FollowFeedsAdapter.showAddFollowResult(this.adapter, true, followAccountBaseInfo != null && TextUtils.equals(followAccountBaseInfo.vip, "1"), this.holder);
    }
}
