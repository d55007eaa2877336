/*
 * Handles clicks on auxiliary rows whose url is neither tel nor openNative. It uses the same
 * CommonUtils.isFastClick check as the other row listeners. Each accepted click either launches
 * the url as a scheme or routes it through IntentDispatcher, and is then logged with the row
 * position and label.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryItem;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.IntentDispatcher;
import com.alipay.mobile.common.utils.StringUtils;

final class AuxiliaryUrlClickListener implements View.OnClickListener {
    final CardDetailDelegate owner;
    final AuxiliaryItem item;
    final int position;
    final View itemView;

    AuxiliaryUrlClickListener(CardDetailDelegate owner, AuxiliaryItem item, int position, View itemView) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.itemView = itemView;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            AlipassInfo.More more = new AlipassInfo.More();
            more.setUrl(this.item.url);

            Intent intent = new Intent();
            intent.putExtra("more", more);

            // A url starting with alipays: goes to AlipayUtils.goScheme, and the prepared intent
            // is not used. Any other url, an empty one included, is wrapped in a More and
            // dispatched under the more extra, the same path as dispatchMoreIntent.
            if (StringUtils.isNotEmpty(this.item.url) && this.item.url.startsWith("alipays:")) {
                AlipayUtils.goScheme(this.item.url);
            } else {
                IntentDispatcher.getInstance().dispatch(intent);
            }

            CardDetailDelegate.logAuxiliaryClick(this.owner, this.position, this.item.left);
        }
    }
}
