/*
 * Click handler for the view-all overlay on the last scroll-mode cell. It logs a click event for
 * its spm id, then opens the album link under "imagesUrl" in the data captured at bind time.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;

class ShopDetailHeaderViewAllClickListener implements View.OnClickListener {
    final String spmId;
    final JSONObject data;
    final ShopDetailHeaderResolver$Holder holder;

    ShopDetailHeaderViewAllClickListener(ShopDetailHeaderResolver$Holder holder, String spmId, JSONObject data) {
        this.holder = holder;
        this.spmId = spmId;
        this.data = data;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        // Tracking uses the holder's data as of the click, while the link comes from this
        // listener's own data; the two differ only if the holder is refreshed with new data while
        // this listener stays attached.
        ShopDetailSpmTracker.newInstance(this.holder.mBizData, this.spmId).click(view.getContext());
        AlipayUtils.executeUrl(this.data.getString("imagesUrl"));
    }
}
