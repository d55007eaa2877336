package com.alipay.android.phone.o2o.comment.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.Map;

/**
 * Comment-button click handler. It does the same tracking and navigation as the row click, minus
 * the receipt-item tracking.
 */
class MyOrderResolver$MyOrderViewHolder$3 implements View.OnClickListener {
    final MyOrderResolver$MyOrderViewHolder this$0;
    final StringBuilder val$btnSchemeSb;
    final Map val$spmMap;

    MyOrderResolver$MyOrderViewHolder$3(MyOrderResolver$MyOrderViewHolder holder, Map spmMap, StringBuilder btnSchemeSb) {
        this.this$0 = holder;
        this.val$spmMap = spmMap;
        this.val$btnSchemeSb = btnSchemeSb;
    }

    public void onClick(View view) {
        if (TextUtils.equals(this.this$0.fromSource, "FROM_WAITING_COMMENT")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-132", "staycomm");
            SpmMonitorWrap.behaviorClick(this.this$0.context, "a13.b44.c103.d176", this.val$spmMap);
        } else if (TextUtils.equals(this.this$0.fromSource, "FROM_COMMENT_RESULT_SECOND")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-140", "staycomshop");
            SpmMonitorWrap.behaviorClick(this.this$0.context, "a13.b46.c114.d187");
        }

        // updateView always builds a non-empty scheme, so this check passes for every bound row.
        if (!TextUtils.isEmpty(this.val$btnSchemeSb.toString())) {
            AlipayUtils.executeUrl(this.val$btnSchemeSb.toString());
            // As with the row click, the second comment-result page finishes its activity, and
            // context must be a BaseActivity.
            if ("FROM_COMMENT_RESULT_SECOND".equals(this.this$0.fromSource)) {
                ((BaseActivity)this.this$0.context).finish();
            }
        }

    }
}
