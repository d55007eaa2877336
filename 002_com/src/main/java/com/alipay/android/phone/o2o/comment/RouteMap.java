/*
 * A fixed table from route target strings to Activity classes, filled once in the static
 * initializer. CommentApplication.onStart uses it to pick which screen to open. Three targets
 * share AllCommentListActivity.
 */
package com.alipay.android.phone.o2o.comment;

import com.alipay.android.phone.o2o.comment.dynamic.activity.DynamicCommentListActivity;
import com.alipay.android.phone.o2o.comment.personal.activity.AllCommentListActivity;
import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyCommentDetailsActivity;
import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyOrderActivity;
import com.alipay.android.phone.o2o.comment.personal.activity.MyMessageActivity;
import com.alipay.android.phone.o2o.comment.publish.activity.CommentResultActivity;
import com.alipay.android.phone.o2o.comment.publish.activity.SubmitCommentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * target和页面的映射关系
 */
public class RouteMap {
    /**
     * A raw Map, so getTargetClass casts each value back to Class, and only Class values are put
     * in. A repeated key would replace the earlier entry, but all nine keys put here are distinct.
     */
    private static Map routes = new HashMap();
    
    static {
        //commentSuccess
        routes.put(CommentConstants.ROUTE_COMMENT_RESULT, CommentResultActivity.class);
        //myOrderList
        routes.put(CommentConstants.ROUTE_MY_ORDER, AllCommentListActivity.class);
        //口碑-我的评价
        routes.put(CommentConstants.ROUTE_MY_COMMENT, AllCommentListActivity.class);
        //myComment
        routes.put(CommentConstants.ROUTE_COMMENT_DETAIL, DynamicMyCommentDetailsActivity.class);
        //shopOrderList
        routes.put(CommentConstants.ROUTE_SHOP_ORDER, DynamicMyOrderActivity.class);
        //publishComment
        routes.put(CommentConstants.ROUTE_COMMENT_SUBMIT, SubmitCommentActivity.class);
        //businessComment
        routes.put(CommentConstants.ROUTE_COMMENT_LIST, DynamicCommentListActivity.class);
        //commentMessageBox
        routes.put(CommentConstants.ROUT_O2O_MY_MSG, MyMessageActivity.class);
        // This is the third target that opens AllCommentListActivity.
        routes.put(CommentConstants.ROUTE_MY_COMMENT_LIST, AllCommentListActivity.class);
    }


    public static Class<?> getTargetClass(String target) {
        // Unknown targets give null. HashMap accepts a null key, so a null target also returns
        // null instead of throwing.
        if (!routes.containsKey(target)) return null;
        return (Class<?>) routes.get(target);
    }
}
