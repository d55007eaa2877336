/*
 * Handles a click on an auxiliary row whose url is the literal openNative. A click that
 * CommonUtils.isFastClick does not reject parses item.more as JSON into an AlipassInfo.More, opens
 * it through CardDetailDelegate.openMoreDetail, and logs the click with the row position and
 * label.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryItem;
import com.alipay.mobile.alipassapp.biz.util.JsonUtils2;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;

final class AuxiliaryNativeClickListener implements View.OnClickListener {
    final CardDetailDelegate owner;
    final AuxiliaryItem item;
    final int position;
    final View itemView;

    AuxiliaryNativeClickListener(CardDetailDelegate owner, AuxiliaryItem item, int position, View itemView) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.itemView = itemView;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            // The parsed object is passed on unchecked, and openMoreDetail puts it in the more
            // extra of an intent for MemberFirstDetailActivity.
            AlipassInfo.More more = (AlipassInfo.More) JsonUtils2.parseObject(this.item.more, AlipassInfo.More.class);
            this.owner.openMoreDetail(more);

            CardDetailDelegate.logAuxiliaryClick(this.owner, this.position, this.item.left);
        }
    }
}
