/*
 * Runs conversation-list actions on the IntentService worker thread; each intent carries an action
 * extra and an itemId extra, and onHandleIntent picks one branch by the action string. Delete,
 * mark read or unread, and top or untop first clear the item's record in NotifyCenter, then update
 * the stored item through FollowAccountBiz for the current user. Cancel-VIP clears the local flag
 * and sends an UP-LIFE-SYNC message upstream, and unfollow is delegated to PublicPlatformService.
 */
package com.alipay.mobile.chatsdk.broadcastrecv;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.service.SyncServiceHelper;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;

/**
 * 异步service
 * 
 */
public class MsgIntentService extends IntentService {
	private static final String TAG = "MsgIntentService";
	
	/**
	 * The system creates services through a no-argument constructor; the name passed on becomes
	 * the name of the IntentService worker thread.
	 */
	public MsgIntentService() {
        this("MsgIntentService");
    }

    public MsgIntentService(String name) {
        super(name);
    }

    /**
     * Clears the VIP flag locally first, then sends a sync up message whose JSON body holds
     * followObjectId, followType PUBLIC and businessType packUpLife. A null biz is replaced by a
     * new FollowAccountBiz before use.
     */
    private void executeCancelVip(FollowAccountBiz followAccountBiz, String
            followObjetId) {
        LogCatUtil.debug(TAG, "executeCancelVip");
        if (followAccountBiz == null) {
            followAccountBiz = new FollowAccountBiz();
        }
        String userId = PublicServiceUtil.getUserId();
        followAccountBiz.modifyVip(userId, followObjetId, false);
        JSONObject jsonRequestParams = new JSONObject();
        SyncUpMessage syncUpMessage = new SyncUpMessage();
        jsonRequestParams.put("followObjectId", followObjetId);
        jsonRequestParams.put("followType", "PUBLIC");
        jsonRequestParams.put("businessType", "packUpLife");
        syncUpMessage.msgData = jsonRequestParams.toJSONString();
        syncUpMessage.biz = "UP-LIFE-SYNC";
        SyncServiceHelper.sendMsg(syncUpMessage);
    }

    @Override
	protected void onHandleIntent(Intent intent) {
		// If reading the extras throws, for example on a null intent, both values fall back to
		// empty strings, and an empty action matches no branch.
		String action = "";
		String itemId = "";
        FollowAccountBiz followAccountBiz = new FollowAccountBiz();
        String userId = PublicServiceUtil.getUserId();
		try {
			action = intent.getStringExtra("action");
			itemId = intent.getStringExtra("itemId");
		}catch (Exception e) {
			action = "";
			itemId = "";
		}
		
        LogCatUtil.debug(TAG, "action=" + action);
        // The first five actions are compared ignoring case, while the cancel-VIP and unfollow
        // actions below use TextUtils.equals and must match exactly.
        if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentdelete")) {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            followAccountBiz.deleteShowItem(userId, itemId);
        } else if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentmarkread")) {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            followAccountBiz.markReaded(userId, itemId);
        } else if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentmarkunread")) {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            followAccountBiz.markunReaded(userId, itemId);
        } else if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentmarktop")) {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            followAccountBiz.top(userId, itemId);
        } else if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentmarkuntop")) {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            followAccountBiz.unTop(userId, itemId);
        } else if (TextUtils.equals(action, "com.alipay.socialsdk.recentCancelVip")) {
            // The FollowAccountBiz built above is passed in, so the null fallback in
            // executeCancelVip is not reached from here.
            executeCancelVip(followAccountBiz, itemId);
        } else if (TextUtils.equals(action, "com.alipay.socialsdk.recentUnfollow")) {
            // The service is looked up only when an unfollow arrives, and the itemId is passed to
            // unFollowBySync as it came in.
            PublicPlatformService publicPlatformService = (PublicPlatformService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName());
            publicPlatformService.unFollowBySync(itemId);
        }
    }
}
