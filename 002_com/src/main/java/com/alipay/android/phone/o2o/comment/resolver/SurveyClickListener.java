/*
 * Opens the survey link of an order row when its banner is tapped, doing nothing when the link is
 * empty or when CommonUtils.isFastClick() reports a click as too quick.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

class SurveyClickListener implements View.OnClickListener {
    final MyOrderResolver$MyOrderViewHolder holder;
    final String jumpUrl;

    SurveyClickListener(MyOrderResolver$MyOrderViewHolder holder, String jumpUrl) {
        this.holder = holder;
        this.jumpUrl = jumpUrl;
    }

    public void onClick(View view) {
        if (!TextUtils.isEmpty(this.jumpUrl) && !CommonUtils.isFastClick()) {
            AlipayUtils.executeUrl(this.jumpUrl);
        }

    }
}
