/*
 * Handles the pay button in an expanded card section. A tap executes the ExpandableView's
 * payBtnUrl, then logs an SPM click with the fixed code and the current template id.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExpandableView;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class PayButtonClickListener implements View.OnClickListener {

    final CardContent content;
    final ExpandableView expandable;

    PayButtonClickListener(CardContent content, ExpandableView expandable) {
        this.content = content;
        this.expandable = expandable;
    }

    @Override
    public final void onClick(View view) {
        // Both steps are skipped together when isFastClick() returns true.
        if (!CommonUtils.isFastClick()) {
            AlipayUtils.executeUrl(expandable.payBtnUrl);

            // SPM埋点a144.b1960.c4092.d6155
            SpmTracker2.trackCouponClickDefault(view,
                    "a144.b1960.c4092.d6155", CardDetailActivity.templateId);
        }
    }
}
