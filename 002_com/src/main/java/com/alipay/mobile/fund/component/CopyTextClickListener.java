/*
 * Click listener that holds a string taken from a FundFlowItemView and hands it to
 * FundCommonUtil.openUrlOrScheme on every click.
 */
package com.alipay.mobile.fund.component;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class CopyTextClickListener implements OnClickListener {
    final String text;
    final FundFlowItemView itemView;

    CopyTextClickListener(FundFlowItemView fundFlowItemView, String str) {
        this.itemView = fundFlowItemView;
        this.text = str;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        // The clicked view is ignored, so only the text captured at construction decides what gets
        // opened.
        FundCommonUtil.openUrlOrScheme(this.text);
    }
}
