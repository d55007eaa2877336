/*
 * Handles a tap on an account label by opening the label's target and then logging a click event
 * with the label's index and the card template id.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.LabelInfo;

import java.util.HashMap;

final class LabelClickListener implements View.OnClickListener {
    final LabelInfo label;
    final View view;
    final String index;
    final CardAccountInfoZone zone;

    LabelClickListener(CardAccountInfoZone zone, LabelInfo label, View view, String index) {
        this.zone = zone;
        this.label = label;
        this.view = view;
        this.index = index;
    }

    public final void onClick(View v) {
        // Rapid repeat taps are dropped before both navigation and tracking.
        if (CommonUtils.isFastClick()) {
            return;
        }

        // The url openNative is a marker that opens a native page with label.more; any other value
        // is run as a url.
        if (TextUtils.equals("openNative", label.url)) {
            CardAccountInfoZone.doOpenNative(zone, label.more);
        } else {
            AlipayUtils.executeUrl(label.url);
        }

        // SpmMonitor
        HashMap params = new HashMap();
        params.put("index", index);
        params.put("card_id", CardDetailActivity.templateId);
        // The spm tag is set on the view before the click event is sent.
        SpmMonitorWrap.setViewSpmTag("a144.b1960.c4086.d6154", view);
        SpmMonitorWrap.behaviorClick(view.getContext(), "a144.b1960.c4086.d6154", params);
    }
}
