package com.alipay.android.phone.o2o.comment.dynamic.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

/**
 * Sent when a comment of the shop comment list was liked or awarded: the comment's data.
 */
public class RouteRecordComment extends BaseRouteMessage {
    private JSONObject detail;

    public void setDetail(JSONObject detail) {
        this.detail = detail;
    }
}
