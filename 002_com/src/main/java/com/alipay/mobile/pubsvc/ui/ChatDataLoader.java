/*
 * Gathers request context for the chat page and asks the activity's account listener to load the
 * public account layout. Only while canRefresh is set does it copy each intent extra into a new
 * extraParams map and pass the activity's sourceId; it then clears that flag. Later runs therefore
 * reuse the earlier map and send a null sourceId. Each run also sets extraValue to the area code
 * of the last known location, or to "" when there is none.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;

import java.util.HashMap;

final class ChatDataLoader implements Runnable {
    final PPChatActivity activity;
    final String source;

    ChatDataLoader(PPChatActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public final void run() {
        String sourceId = null;
        if (this.activity.canRefresh) {
            sourceId = this.activity.sourceId;
            this.activity.extraParams = new HashMap();
            Intent intent = this.activity.getIntent();
            if (intent != null) {
                Bundle bundle = null;
                try {
                    // Any exception from reading the extras is logged and leaves bundle null, so
                    // the map stays empty.
                    bundle = intent.getExtras();
                } catch (Exception e) {
                    LogCatUtil.error("publicPlatform", e);
                }
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        // Values become strings by concatenation, so a null extra is stored as the
                        // text "null".
                        this.activity.extraParams.put(key, bundle.get(key) + "");
                    }
                }
            }
            // The flag is cleared only after the map is filled, so the next run skips the copy and
            // keeps this map.
            this.activity.clearCanRefresh();
        }
        // Reset before the lookup so that a run with no known location sends "" rather than the
        // previous run's code.
        this.activity.extraValue = "";
        LBSLocation lastKnownLocation = LBSLocationManagerProxy.getInstance().getLastKnownLocation(AlipayApplication.getInstance().getApplicationContext());
        if (lastKnownLocation != null) {
            this.activity.extraValue = lastKnownLocation.getAdCode();
            LogCatLog.i("PPChatActivity", "obtain city code from LbsService:" + this.activity.extraValue);
        }
        this.activity.accountListener.loadAccountLayout(this.activity.publicParams.publicId, PpChatUtils.getCurrentUserId(), this.activity.extraParams, sourceId, ChatRequestType.REQUEST_PUBLIC_ACCOUNT_INFO, this.source, this.activity.extraValue, this.activity);
    }
}
