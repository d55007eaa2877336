/*
 * Toggles a fixed amount on the QR code. With no amount set, it opens PayeeQRSetMoneyActivity for
 * a result under request code 10. Otherwise it clears the amount, memo and both QR URLs, then
 * redraws the QR views.
 */
package com.alipay.mobile.payee.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.SpmHelper;

final class SetMoneyClickListener implements View.OnClickListener {
    final PayeeQRActivity activity;

    SetMoneyClickListener(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (TextUtils.isEmpty(this.activity.moneyAmount)) {
            // 设置收款金额
            LegacySpm.logSetAmount();
            SpmHelper.clickTransferPayEntry2210();
            final Intent intent = new Intent(this.activity, PayeeQRSetMoneyActivity.class);
            this.activity.mMicroApplicationContext.startActivityForResult(this.activity.mApp, intent, 10);
        } else {
            // 取消金额
            this.activity.moneyAmount = "";
            this.activity.memo = "";
            // Both URL fields are emptied together with the amount before updateQrViews runs.
            this.activity.qrCodeUrl = this.activity.qrCodeUrlOffline = "";
            this.activity.updateQrViews();
        }
    }
}
