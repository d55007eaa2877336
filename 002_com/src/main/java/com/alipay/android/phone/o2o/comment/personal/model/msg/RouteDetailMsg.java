/*
 * Route message holding a comment's JSON and a position, both stored by reference in the
 * constructor, with the same fields as CommentDetailMsg.
 */
package com.alipay.android.phone.o2o.comment.personal.model.msg;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

/**
 * 用于路由传递数据
 */
public class RouteDetailMsg extends BaseRouteMessage{
    /**
     * 点评信息
     */
    public JSONObject commentDetail;

    public int position;
    /**
     * 实例化
     *
     * @param commentDetail 点评详情数据
     * @param position  位置
     */
    public RouteDetailMsg(JSONObject commentDetail, int position) {
        super();
        this.commentDetail = commentDetail;
        this.position = position;
    }
}
