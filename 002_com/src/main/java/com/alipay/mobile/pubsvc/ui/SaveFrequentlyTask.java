/*
 * Records the current public account in the platform's frequently used list, passing whether its
 * follow record marks it as a VIP app.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class SaveFrequentlyTask implements Runnable {
    final PPChatActivity activity;

    SaveFrequentlyTask(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void run() {
        try {
            Intent intent = this.activity.getIntent();
            // An intent flagged isZiXunFanKui is treated as the life chat page and is not saved.
            boolean z = intent.getBooleanExtra("isZiXunFanKui", false);
            if (z) {
                LogCatUtil.debug("PP_PPChatActivity", "saveToFrequentlyList: is life chat page");
                return;
            }
            PublicPlatformService publicPlatformService = MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
            // Nothing is saved without the PublicPlatformService or without a follow record for
            // this user and publicId.
            if (publicPlatformService != null) {
                FollowAccountBaseInfo followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(PpChatUtils.getCurrentUserId(), this.activity.publicParams.publicId);
                if (followAccountBaseInfo != null) {
                    publicPlatformService.saveFrequentlyItem(this.activity.publicParams.publicId, followAccountBaseInfo.isVipApp());
                }
            }
        } catch (Exception e) {
            LogCatUtil.error("PP_PPChatActivity", e);
        }
    }
}
