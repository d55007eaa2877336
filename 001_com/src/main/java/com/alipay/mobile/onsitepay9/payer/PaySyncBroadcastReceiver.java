/*
 * Turns two sync broadcasts into activity callbacks, using data stored in PayInfoCache. The
 * broadcast action selects a cache key made of a prefix plus the current trade number. When an
 * entry exists, it is passed to onGetMerchantInfoSync or onGetRankPointSync and then removed. A
 * repeated broadcast therefore does nothing unless the entry has been stored again.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.PayInfoCache;

final class PaySyncBroadcastReceiver extends BroadcastReceiver {
	PaySyncBroadcastReceiver(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String tradeNo = activity.payInfo.tradeNum;
        if ("BROADCAST_ON_GET_MERCHANT_INFO_SYNC".equals(action)) {
            // For trade number "T1" the key is "FACEPAY-ADDITIONALT1". The rank-point branch
            // builds its key the same way with the FACEPAY-MPOINT prefix.
            String key = "FACEPAY-ADDITIONAL" + tradeNo;
            JSONObject data = PayInfoCache.getInstance().getPayInfo(key);
            if (data != null) {
                activity.onGetMerchantInfoSync(data);
                // The entry is removed only after the callback returns, so no data is found and
                // nothing happens when there is no entry.
                PayInfoCache.getInstance().remove(key);
            }
        } else
        if ("BROADCAST_ON_GET_RANK_POINT_SYNC".equals(action)) {
            String key = "FACEPAY-MPOINT" + tradeNo;
            JSONObject data = PayInfoCache.getInstance().getPayInfo(key);
            if (data != null) {
                activity.onGetRankPointSync(data);
                PayInfoCache.getInstance().remove(key);
            }
        }
    }

    private final PaySuccessActivity activity;
}
