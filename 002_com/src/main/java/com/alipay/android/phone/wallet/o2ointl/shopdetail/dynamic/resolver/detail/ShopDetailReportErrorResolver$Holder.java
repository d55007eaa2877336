/*
 * Sets up a single view tagged "error_report" to log a click and then open the report URL. refresh
 * attaches a new listener on each bind. The listener reads reportUrl from mBizData only when
 * tapped, so it uses whatever data the holder has at that moment, not the data present at bind
 * time.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

class ShopDetailReportErrorResolver$Holder extends IntlResolverHolder {

    private View errorReportView;

    public ShopDetailReportErrorResolver$Holder(View itemView) {
        super(itemView);
        errorReportView = findViewWithTag("error_report");
    }

    public void refresh() {

        final String spmId = "a108.b1606.c2907.d4116";
        setViewSpmTag(errorReportView, spmId);
        errorReportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newSpmTracker(spmId).click(view.getContext());
                AlipayUtils.executeUrl(mBizData.getString(ShopDetailReportErrorResolver$Attrs.reportUrl));
            }
        });
    }
}
