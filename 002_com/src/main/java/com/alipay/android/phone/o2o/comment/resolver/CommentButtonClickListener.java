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
class CommentButtonClickListener implements View.OnClickListener {
    final MyOrderResolver$MyOrderViewHolder holder;
    final StringBuilder btnSchemeSb;
    final Map spmMap;

    CommentButtonClickListener(MyOrderResolver$MyOrderViewHolder holder, Map spmMap, StringBuilder btnSchemeSb) {
        this.holder = holder;
        this.spmMap = spmMap;
        this.btnSchemeSb = btnSchemeSb;
    }

    public void onClick(View view) {
        if (TextUtils.equals(this.holder.fromSource, "FROM_WAITING_COMMENT")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-132", "staycomm");
            SpmMonitorWrap.behaviorClick(this.holder.context, "a13.b44.c103.d176", this.spmMap);
        } else if (TextUtils.equals(this.holder.fromSource, "FROM_COMMENT_RESULT_SECOND")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-140", "staycomshop");
            SpmMonitorWrap.behaviorClick(this.holder.context, "a13.b46.c114.d187");
        }

        // updateView always builds a non-empty scheme, so this check passes for every bound row.
        if (!TextUtils.isEmpty(this.btnSchemeSb.toString())) {
            AlipayUtils.executeUrl(this.btnSchemeSb.toString());
            // As with the row click, the second comment-result page finishes its activity, and
            // context must be a BaseActivity.
            if ("FROM_COMMENT_RESULT_SECOND".equals(this.holder.fromSource)) {
                ((BaseActivity)this.holder.context).finish();
            }
        }

    }
}
