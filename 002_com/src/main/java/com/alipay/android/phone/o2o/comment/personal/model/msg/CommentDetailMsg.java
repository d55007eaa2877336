/*
 * Route message carrying a comment's JSON and its position to the comment detail page; the
 * constructor stores both after the BaseRouteMessage constructor runs.
 */
package com.alipay.android.phone.o2o.comment.personal.model.msg;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

/**
 * 用于点评详情页传递数据
 */
public class CommentDetailMsg extends BaseRouteMessage {
    
    /**
     * 点评信息
     */
    public JSONObject commentDetail;
    
    /**
      * 位置
     */
    public int position;
    
    /**
     * 实例化
     * 
     * @param commentDetail 点评详情页点评信息
     * @param position 位置
     */
    public CommentDetailMsg(JSONObject commentDetail, int position) {
        super();
        // The JSONObject is kept by reference, so edits made through either holder are seen by the
        // other.
        this.commentDetail = commentDetail;
        this.position = position;
    }
    
}
