/*
 * Long-pressing an order row broadcasts an OrderDelMessage carrying that row's order JSON and list
 * position through RouteManager, leaving removal to whichever subscriber handles it.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.message.OrderDelMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;

class OrderDeleteLongClickListener implements View.OnLongClickListener {
    final MyOrderResolver resolver;
    final JSONObject orderData;
    final int position;

    OrderDeleteLongClickListener(MyOrderResolver resolver, JSONObject data, int position) {
        this.resolver = resolver;
        this.orderData = data;
        this.position = position;
    }

    public boolean onLongClick(View view) {
        RouteManager.getInstance().post(new OrderDelMessage(this.orderData, this.position));
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }
}
