/*
 * Handles a tap on the card cover's banner. It executes the banner URL taken from the CardInfoV2,
 * then records an SPM click event tied to the current card template.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoV2;

import java.util.HashMap;
import java.util.Map;

final class BannerClickListener implements View.OnClickListener {

    final CardCoverContent content;
    final CardInfoV2 info;

    BannerClickListener(CardCoverContent content, CardInfoV2 info) {
        this.content = content;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // The URL execution and the SPM report happen together, and only when isFastClick()
        // returns false. A rejected tap leaves no trace.
        if (!CommonUtils.isFastClick()) {
            AlipayUtils.executeUrl(info.bannerView.url);

            // The tracking context comes from the CardCoverContent view, which is why the listener
            // keeps a reference to it.
            Context context = content.getContext();

            // SPM埋点
            Map<String, String> params = new HashMap<String, String>();
            params.put("card_id", CardDetailActivity.templateId);
            String spmCode = "a144.b1960.c12211.d22314";
            // The banner tap is reported through behaviorClick, with card_id set to the template
            // id.
            SpmMonitorWrap.behaviorClick(context, spmCode, params);
        }
    }
}
