/*
 * Works as a fold step over payer session ids. Each call gets the running BigDecimal total and one
 * id, and returns that total grown by the session's amount when the amount counts.
 */
package com.alipay.mobile.payee.ui;

import android.text.TextUtils;

import com.alipay.mobile.payee.model.PayeeSyncInfo;
import com.alipay.mobile.payee.util.fp.Function2;

import java.math.BigDecimal;

final class AmountSumFunction implements Function2 {
    final PayeeQRActivity activity;

    AmountSumFunction(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object total, Object sessionId) {
        final BigDecimal sum = (BigDecimal) total;
        final String id = (String) sessionId;
        PayeeSyncInfo syncInfo = this.activity.syncDataSet.getSyncInfo(id);
        // Only an entry in state "1" with a non-empty amount adds to the total. For example, 10.00
        // with amount "2.50" gives 12.50, while state "0" returns 10.00 unchanged.
        if (syncInfo != null && !TextUtils.isEmpty(syncInfo.amount) &&
                "1".equals(syncInfo.state)) {
            return sum.add(new BigDecimal(syncInfo.amount));
        }
        return sum;
    }
}
