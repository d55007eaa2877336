/*
 * Binds one ActionItem to a view click: a tap hands the item's actionUrl to
 * AlipayUtils.executeUrl.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ActionItem;

final class ActionItemClickListener implements View.OnClickListener {

    final CardCoverContent content;
    final ActionItem item;

    ActionItemClickListener(CardCoverContent content, ActionItem item) {
        this.content = content;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Taps for which CommonUtils.isFastClick() returns true are dropped without executing the
        // URL.
        if (!CommonUtils.isFastClick()) {
            AlipayUtils.executeUrl(item.actionUrl);
        }
    }
}
