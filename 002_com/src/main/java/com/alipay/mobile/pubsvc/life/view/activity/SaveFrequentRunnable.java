/*
 * Records the activity's public account as a frequently used item through PublicPlatformService,
 * passing whether the followed account is a VIP app.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class SaveFrequentRunnable implements Runnable {
    final LifeHomeActivity activity;

    SaveFrequentRunnable(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void run() {
        try {
            PublicPlatformService publicPlatformService = MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
            // Nothing is saved when the service is missing or the current user has no follow
            // record for this publicId.
            if (publicPlatformService != null) {
                FollowAccountBaseInfo accountInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(PpChatUtils.getCurrentUserId(), this.activity.publicId);
                if (accountInfo != null) {
                    publicPlatformService.saveFrequentlyItem(this.activity.publicId, accountInfo.isVipApp());
                }
            }
        } catch (Exception e) {
            // Exceptions from the lookup or the save are logged under the activity's tag and not
            // rethrown, so a failure only skips the save.
            LogCatUtil.error("PP_LifeHomeActivity", e);
        }
    }
}
