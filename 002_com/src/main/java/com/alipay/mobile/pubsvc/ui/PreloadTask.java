/*
 * Background preload for the chat page, run only when the activity has a followManager and a
 * stored preload flag exists for this public id and the current user. If the flag asks for
 * settings, it fetches the account settings over rpc when none are stored locally. It saves a
 * result only when its code is 200. Separately, it refreshes the stored h5 preload time when more
 * than a day has passed since the last one.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.pubsvc.db.data.PreLoadFlag;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.publiccore.client.req.OfficialAccountSetReq;
import com.alipay.publiccore.client.result.OfficialAccountSetResult;

final class PreloadTask implements Runnable {
    final PPChatActivity activity;

    PreloadTask(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", "begin ppchat preload");
        if (this.activity.followManager != null) {
            String publicId = this.activity.publicParams.publicId;
            String currentUserId = PpChatUtils.getCurrentUserId();
            PreLoadFlag preLoadFlag = DaoHelper.getPpchatDaoInstance().getPreLoadFlag(publicId, currentUserId);
            if (preLoadFlag == null) {
                LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", "preLoadFlag is null,preload exit");
            } else if (this.activity.followManager != null) {
                if (preLoadFlag.needPreLoadSet) {
                    LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", "preLoad is setting data");
                    try {
                        // The settings fetch is also skipped once the activity is destroyed.
                        if (!(this.activity.followManager == null || this.activity.isDestroyed)) {
                            PublicAccountManager publicAccountManager = this.activity.followManager;
                            try {
                                // Only fetch the account settings when none are stored locally
                                if (publicAccountManager.loadAccountSet() == null) {
                                    OfficialAccountSetReq officialAccountSetReq = new OfficialAccountSetReq();
                                    officialAccountSetReq.followType = "PUBLIC";
                                    officialAccountSetReq.publicId = publicAccountManager.publicId;
                                    officialAccountSetReq.userId = publicAccountManager.userId;
                                    // The request is built from the manager's own public id and
                                    // user id, with followType PUBLIC.
                                    OfficialAccountSetResult preloadOfficialAccountSetMsg = publicAccountManager.officialAccountFacade.preloadOfficialAccountSetMsg(officialAccountSetReq);
                                    // A null result, or any code other than 200, leaves nothing
                                    // saved.
                                    if (!(preloadOfficialAccountSetMsg == null || preloadOfficialAccountSetMsg.resultCode != 200)) {
                                        publicAccountManager.saveAccountSet(preloadOfficialAccountSetMsg);
                                    }
                                }
                            } catch (RpcException e) {
                                LogCatLog.w("PPChatManager", e);
                            }
                        }
                    } catch (Exception e2) {
                        LogCatLog.e("PP_PPChatActivity", e2);
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", "h5resource lastPreloadTime " + preLoadFlag.h5preloadTime);
                // At most one h5 preload per day
                if (currentTimeMillis - preLoadFlag.h5preloadTime > 86400000 && this.activity.followManager != null) {
                    // The new time is stored before the h5 work, so a failure in that work waits
                    // another day before the test passes again.
                    DaoHelper.getPpchatDaoInstance().updateH5PreloadTime(this.activity.publicParams.publicId, PpChatUtils.getCurrentUserId(), currentTimeMillis);
                    try {
                        LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", "preLoad is  h5 resource");
                    } catch (Exception e3) {
                        LoggerFactory.getTraceLogger().error("PP_PPChatActivity", "preLoad h5 resource faild", e3);
                    }
                }
            }
        }
    }
}
