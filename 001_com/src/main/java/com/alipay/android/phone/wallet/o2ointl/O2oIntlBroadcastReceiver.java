/*
 * Listens for the voucher-published broadcast and passes its shop and voucher ids to
 * VouchersManager. This lets the favorites state be updated elsewhere in the module. Any other
 * action is ignored.
 */
package com.alipay.android.phone.wallet.o2ointl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager.VouchersManager;
import com.alipay.mobile.common.logging.LogCatLog;

public class O2oIntlBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = "O2oIntlBroadcastReceiver";

    /**
     * Lists the one action string that onReceive compares against.
     */
    public static final String[] MSG_CODE = {
            "com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.H5.PUBLISH_VOUCHER_SUCCESS",
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an intent without an action is dropped before any extras are read.
        if (null == intent || null == intent.getAction()) {
            return;
        }
        String action = intent.getAction();
        if ("com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.H5.PUBLISH_VOUCHER_SUCCESS".equals(action)) {
            // Missing extras come back as null and are passed on to the manager unchanged.
            String shopId = intent.getStringExtra("shopId");
            String voucherId = intent.getStringExtra("voucherId");
            LogCatLog.d(TAG, "接收到广播");
            VouchersManager.getInstance().notifyAddVoucherToFavoritesSuccess(shopId, voucherId);
        }
    }

}
