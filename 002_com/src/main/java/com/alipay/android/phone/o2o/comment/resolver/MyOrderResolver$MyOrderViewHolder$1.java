package com.alipay.android.phone.o2o.comment.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

/**
 * Click handler for the order survey row.
 */
class MyOrderResolver$MyOrderViewHolder$1 implements View.OnClickListener {
    final MyOrderResolver$MyOrderViewHolder this$0;
    final String val$jumpUrl;

    MyOrderResolver$MyOrderViewHolder$1(MyOrderResolver$MyOrderViewHolder holder, String jumpUrl) {
        this.this$0 = holder;
        this.val$jumpUrl = jumpUrl;
    }

    public void onClick(View view) {
        // Empty URLs and taps that CommonUtils.isFastClick flags are ignored, so a quick double
        // tap opens the URL once.
        if (!TextUtils.isEmpty(this.val$jumpUrl) && !CommonUtils.isFastClick()) {
            AlipayUtils.executeUrl(this.val$jumpUrl);
        }

    }
}
