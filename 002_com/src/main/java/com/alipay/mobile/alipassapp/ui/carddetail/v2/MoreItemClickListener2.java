/*
 * Forwards a tap on one more-menu item to CardDetailActivity.onMoreItemClick, passing the
 * MoreItemInfo bound at construction. Taps that isFastClick() rejects are skipped, and the
 * activity decides what the item opens.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MoreItemInfo;

final class MoreItemClickListener2 implements View.OnClickListener {

    final MoreItemInfo info;
    final CardDetailActivity activity;

    MoreItemClickListener2(CardDetailActivity activity, MoreItemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            activity.onMoreItemClick(info);
        }
    }
}
