/*
 * Opens the card's more menu on tap by passing the moreItemInfoList from the CardInfoV2's moreView
 * to CardDetailActivity.showMoreMenu. Taps that isFastClick() rejects are ignored.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoV2;

final class ShowMoreClickListener implements View.OnClickListener {

    final CardDetailActivity activity;
    final CardInfoV2 cardInfo;

    ShowMoreClickListener(CardDetailActivity activity, CardInfoV2 cardInfo) {
        this.activity = activity;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            activity.showMoreMenu(cardInfo.moreView.moreItemInfoList);
        }
    }
}
