/*
 * Starts a social reward for one SV channel when its button is tapped. It reads the recipient and
 * reward type from the channel's extras, packs them with the adapter's business number into a
 * Bundle, and calls SocialRewardService. The result goes to a RewardResultHandler bound to the
 * same adapter.
 */
package com.alipay.mobile.onsitepay.utils;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialRewardService;

final class RewardClickListener implements View.OnClickListener {
    final RewardTouchDelegateRunnable runnable;

    RewardClickListener(RewardTouchDelegateRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        final ChannelListAdapter adapter = runnable.adapter;
        String bizNo = adapter.bizNo;
        // extras is non-null here because the button is only shown for rows whose extras carried
        // chBizType SV. Each value is cast to String, so a value of another type throws
        // ClassCastException.
        String uid = (String) runnable.channel.extras.get("shareUids");
        String headImage = (String) runnable.channel.extras.get("portrait");
        String fromType = (String) runnable.channel.extras.get("rwdBizType");
        String fromSubType = (String) runnable.channel.extras.get("rwdSubBizType");

        // headImage is not checked and may be null. Any other missing field aborts the click with
        // only a debug log and no user feedback.
        if (bizNo == null || uid == null || fromType == null || fromSubType == null) {
            LoggerFactory.getTraceLogger().debug("SocialRewardService", "doReward: invalid params.");
            return;
        }

        ContactAccount account = new ContactAccount();
        account.headImageUrl = headImage;
        account.userId = uid;

        //组装信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountInfo", account);
        bundle.putString("fromType", fromType);
        bundle.putString("fromSubType", fromSubType);
        bundle.putString("bizNO", bizNo);
        //发起打赏
        AlipayApplication alipay = AlipayApplication.getInstance();
        // The service is looked up by interface name and used without a null check, so it must be
        // registered.
        SocialRewardService socialRewardService = (SocialRewardService) alipay.getMicroApplicationContext().findServiceByInterface(SocialRewardService.class.getName());
        socialRewardService.reward(bundle, new RewardResultHandler(adapter));
    }
}
