/*
 * Dialog button handler that passes the redirectUrl carried by a SingleCollectCreateRes to
 * JumpUtil.openUrlOrScheme. It ignores which button index it receives.
 */
package com.alipay.mobile.payee.ui;

import android.content.DialogInterface;

import com.alipay.mobile.payee.util.JumpUtil;
import com.alipay.transferprod.rpc.result.SingleCollectCreateRes;

final class RedirectClickListener implements DialogInterface.OnClickListener {
    final PayeeActivityNew activity;
    final SingleCollectCreateRes response;

    RedirectClickListener(PayeeActivityNew activity, SingleCollectCreateRes response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JumpUtil.openUrlOrScheme(this.response.redirectUrl);
    }
}
