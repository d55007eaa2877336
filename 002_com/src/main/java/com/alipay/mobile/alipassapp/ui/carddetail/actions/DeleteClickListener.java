/*
 * Click listener for the title-bar delete button that opens the owner's delete confirmation dialog
 * for the stored card.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;

final class DeleteClickListener implements View.OnClickListener {
    final CardDetailView owner;
    final CardInfoResult cardResult;

    DeleteClickListener(CardDetailView owner, CardInfoResult cardResult) {
        this.owner = owner;
        this.cardResult = cardResult;
    }

    public final void onClick(View v) {
        // Rapid repeat clicks are dropped, so one tap burst opens one dialog.
        if (!CommonUtils.isFastClick()) {
            owner.showDeleteDialog(cardResult);
        }
    }
}
