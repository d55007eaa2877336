package com.alipay.android.phone.o2o.comment.resolver;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.Map;

/**
 * Whole-row click handler. It logs tracking for the current source, then opens the publish-comment
 * scheme built in updateView.
 */
class MyOrderResolver$MyOrderViewHolder$2 implements View.OnClickListener {
    final MyOrderResolver$MyOrderViewHolder this$0;
    final StringBuilder val$itemSchemeSb;
    final Map val$spmMap;

    MyOrderResolver$MyOrderViewHolder$2(MyOrderResolver$MyOrderViewHolder holder, Map spmMap, StringBuilder itemSchemeSb) {
        this.this$0 = holder;
        this.val$spmMap = spmMap;
        this.val$itemSchemeSb = itemSchemeSb;
    }

    public void onClick(View view) {
        // Receipt-item rows add the item id to the spm map. The button handler shares that map, so
        // the entry is also present on later button clicks.
        if ("RECEIPTITEM".equals(this.this$0.rpcType)) {
            this.val$spmMap.put("itemid", this.this$0.itemId);
            SpmMonitorWrap.behaviorClick(this.this$0.context, "a13.b44.c11526.d21167_" + this.this$0.orderData.getString("_index"), this.val$spmMap);
        }

        if (TextUtils.equals(this.this$0.fromSource, "FROM_WAITING_COMMENT")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-132", "staycomm");
            SpmMonitorWrap.behaviorClick(this.this$0.context, "a13.b44.c103.d176", this.val$spmMap);
        } else if (TextUtils.equals(this.this$0.fromSource, "FROM_COMMENT_RESULT_SECOND")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-140", "staycomshop");
            SpmMonitorWrap.behaviorClick(this.this$0.context, "a13.b46.c114.d187");
        }

        if (!TextUtils.isEmpty(this.val$itemSchemeSb.toString())) {
            AlipayUtils.executeUrl(this.val$itemSchemeSb.toString());
            // Only the second comment-result page finishes its activity after the jump. The cast
            // requires context to be a BaseActivity.
            if ("FROM_COMMENT_RESULT_SECOND".equals(this.this$0.fromSource)) {
                ((BaseActivity)this.this$0.context).finish();
            }
        }

    }
}
