/*
 * Handles a click on an auxiliary row whose url is the literal tel. Unless CommonUtils.isFastClick
 * reports a click too soon after the last one, it passes the item's more text and the delegate's
 * context to DialUtil.dial, then logs the click with the row's 1-based position and left label.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryItem;
import com.alipay.mobile.alipassapp.ui.common.DialUtil;

final class AuxiliaryMoreClickListener implements View.OnClickListener {
    final CardDetailDelegate owner;
    final AuxiliaryItem item;
    final int position;
    final View itemView;

    AuxiliaryMoreClickListener(CardDetailDelegate owner, AuxiliaryItem item, int position, View itemView) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.itemView = itemView;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            DialUtil.dial(this.owner.getContext(), this.item.more);

            CardDetailDelegate.logAuxiliaryClick(this.owner, this.position, this.item.left);
        }
    }
}
