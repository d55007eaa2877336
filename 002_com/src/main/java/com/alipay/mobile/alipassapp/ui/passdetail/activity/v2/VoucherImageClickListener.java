/*
 * Click listener that opens the bound voucher's image in the photo browser using the activity's
 * app reference.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.ui.helper2.AlipassUiUtil;

final class VoucherImageClickListener implements OnClickListener {
    final VoucherInfoNew voucher;
    final PassDetailActivity activity;

    VoucherImageClickListener(PassDetailActivity pda, VoucherInfoNew vin) {
        this.activity = pda;
        this.voucher = vin;
    }

    public final void onClick(View view) {
        // Reads voucherImg at click time from the voucher captured when the listener was created.
        AlipassUiUtil.browsePhoto(this.voucher.voucherImg, this.activity.mApp);
    }
}
