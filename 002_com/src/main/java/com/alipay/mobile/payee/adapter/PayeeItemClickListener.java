/*
 * Handles a click on a payer's avatar in the list. When the bound payer has a login id, it builds
 * a profile bundle from that payer's ids and asks the micro-application context to start another
 * app with it. Each instance is bound to one PayeeSyncInfo, and PayeeLVAdapter.getView creates a
 * new one on every bind.
 */
package com.alipay.mobile.payee.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.payee.model.PayeeSyncInfo;

final class PayeeItemClickListener implements View.OnClickListener {

    final PayeeSyncInfo info;
    final PayeeLVAdapter adapter;

    PayeeItemClickListener(PayeeLVAdapter adapter, PayeeSyncInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // An empty or null login id makes the click do nothing, even when payerUserId is set.
        if (!TextUtils.isEmpty(info.payerLoginId)) {
            Bundle bundle = new Bundle();
            bundle.putString("actionType", "profile");
            bundle.putString("userId", info.payerUserId);
            bundle.putString("source", "by_collect");
            bundle.putString("loginId", info.payerLoginId);
            bundle.putBoolean("key_hide_transfer", false);
            MicroApplicationContext mContext = AlipayApplication.getInstance().getMicroApplicationContext();
            try {
                // If the app fails to load, the error is only logged, so the click gives no
                // visible response.
                mContext.startApp("20000123", "20000186", bundle);
            } catch (AppLoadException e) {
                LoggerFactory.getTraceLogger().error("", e);
            }
        }
    }
}
