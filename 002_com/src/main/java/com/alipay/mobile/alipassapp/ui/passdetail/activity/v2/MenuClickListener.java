/*
 * Click listener that opens the activity's "more" menu using the menu item list of the voucher
 * bound at creation.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;

final class MenuClickListener implements OnClickListener {
    final VoucherInfoNew voucher;
    final PassDetailActivity activity;

    MenuClickListener(PassDetailActivity pda, VoucherInfoNew vin) {
        this.activity = pda;
        this.voucher = vin;
    }

    public final void onClick(View view) {
        // Throws NullPointerException if the bound voucher is null; the list itself is passed to
        // showMoreMenu unchecked.
        this.activity.showMoreMenu(this.voucher.menuItemInfoList);
    }
}
