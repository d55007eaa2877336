/*
 * Click listener for the title-bar more button that shows the owner's share and delete menu for
 * the stored card, ignoring rapid repeat clicks.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;

final class MoreClickListener implements View.OnClickListener {
    final CardDetailView owner;
    final CardInfoResult cardResult;

    MoreClickListener(CardDetailView owner, CardInfoResult cardResult) {
        this.owner = owner;
        this.cardResult = cardResult;
    }

    public final void onClick(View view) {
		if (!CommonUtils.isFastClick()) {
			CardDetailView.showMoreMenu(owner, cardResult);
		}
	}
}
