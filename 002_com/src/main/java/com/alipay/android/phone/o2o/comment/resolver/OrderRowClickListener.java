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
class OrderRowClickListener implements View.OnClickListener {
    final MyOrderResolver$MyOrderViewHolder holder;
    final StringBuilder itemSchemeSb;
    final Map spmMap;

    OrderRowClickListener(MyOrderResolver$MyOrderViewHolder holder, Map spmMap, StringBuilder itemSchemeSb) {
        this.holder = holder;
        this.spmMap = spmMap;
        this.itemSchemeSb = itemSchemeSb;
    }

    public void onClick(View view) {
        // Receipt-item rows add the item id to the spm map. The button handler shares that map, so
        // the entry is also present on later button clicks.
        if ("RECEIPTITEM".equals(this.holder.rpcType)) {
            this.spmMap.put("itemid", this.holder.itemId);
            SpmMonitorWrap.behaviorClick(this.holder.context, "a13.b44.c11526.d21167_" + this.holder.orderData.getString("_index"), this.spmMap);
        }

        if (TextUtils.equals(this.holder.fromSource, "FROM_WAITING_COMMENT")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-132", "staycomm");
            SpmMonitorWrap.behaviorClick(this.holder.context, "a13.b44.c103.d176", this.spmMap);
        } else if (TextUtils.equals(this.holder.fromSource, "FROM_COMMENT_RESULT_SECOND")) {
            MonitorLogWrap.behavorClick("UC-KB-151222-140", "staycomshop");
            SpmMonitorWrap.behaviorClick(this.holder.context, "a13.b46.c114.d187");
        }

        if (!TextUtils.isEmpty(this.itemSchemeSb.toString())) {
            AlipayUtils.executeUrl(this.itemSchemeSb.toString());
            // Only the second comment-result page finishes its activity after the jump. The cast
            // requires context to be a BaseActivity.
            if ("FROM_COMMENT_RESULT_SECOND".equals(this.holder.fromSource)) {
                ((BaseActivity)this.holder.context).finish();
            }
        }

    }
}
