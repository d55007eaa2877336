package com.alipay.android.phone.o2o.comment.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.message.OrderDelMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;

/**
 * Long-press handler. It posts an OrderDelMessage through RouteManager and returns true to consume
 * the event, so no click follows the long press.
 */
class MyOrderResolver$1 implements View.OnLongClickListener {
    final MyOrderResolver this$0;
    final JSONObject val$mData;
    final int val$position;

    MyOrderResolver$1(MyOrderResolver resolver, JSONObject data, int position) {
        this.this$0 = resolver;
        this.val$mData = data;
        this.val$position = position;
    }

    public boolean onLongClick(View view) {
        RouteManager.getInstance().post(new OrderDelMessage(this.val$mData, this.val$position));
        return true;
    }
}
