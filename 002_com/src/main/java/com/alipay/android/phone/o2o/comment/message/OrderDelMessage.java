/*
 * BaseRouteMessage subclass built through its constructor from a fastjson JSONObject and a
 * position; both stay public fields, so they can still change afterwards.
 */
package com.alipay.android.phone.o2o.comment.message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class OrderDelMessage extends BaseRouteMessage {
    /**
     * Stores both arguments as given, with no checks, so a null object is kept.
     */
    public OrderDelMessage(JSONObject s,int position){
        this.commentDetail = s;
        this.position = position;
    }
   public JSONObject commentDetail;
   public int position;
}
