/*
 * Runs when the enter-store tip in the chat screen is tapped. It writes a click behaviour record
 * for the current public account, then opens the discount's redirect URL through the chat
 * utilities.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.publiccore.core.model.DiscountData;

final class EnterStoreClickListener implements View.OnClickListener {

    final PPChatActivity activity;
    final DiscountData   data;

    EnterStoreClickListener(PPChatActivity ppChatActivity, DiscountData discountData) {
        this.activity = ppChatActivity;
        this.data = discountData;
    }

    public final void onClick(View v) {
        String publicId = activity.publicAccount.mPublicId;
        // The record's case, app, seed and view ids are fixed strings. Only param1 varies, and it
        // carries the chat's public id.
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-PUBLICPLATFORM-151030-01");
        behavor.setAppID("20000042");
        behavor.setSeedID("enter_store_tip");
        behavor.setParam1(publicId);
        behavor.setRefViewID("pp_chat");
        LoggerFactory.getBehavorLogger().click(behavor);
        // The click is logged before navigation starts.
        PpChatUtils.processUri(data.redirectUrl);
    }
}
