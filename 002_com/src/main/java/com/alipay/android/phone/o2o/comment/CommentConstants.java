/*
 * Shared string and int keys for the comment module. The ROUTE_ values are the target names that
 * RouteMap maps to screens and that CommentApplication reads from its start Bundle. The SCHEMA_
 * values are scheme URIs whose target parameter reuses those same names, several with one %s slot
 * to fill. The remaining values are action strings, Bundle or request keys, result codes and a
 * config switch name.
 */
package com.alipay.android.phone.o2o.comment;

public class CommentConstants {

    /**
     * ROUTE_MY_COMMENT, ROUTE_MY_ORDER and ROUTE_MY_COMMENT_LIST all map to the same Activity in
     * RouteMap, so they open the same screen.
     */
    public static final String ROUTE_MY_COMMENT = "myAllComments";//我的口碑之全部评论
    public static final String ROUTE_MY_ORDER = "myOrderList";//我的口碑之我的订单
    public static final String ROUTE_MY_COMMENT_LIST = "myCommentList";//我的口碑之我的评论
    public static final String ROUTE_COMMENT_DETAIL = "myComment";//评论详情
    public static final String ROUTE_SHOP_ORDER = "shopOrderList";//选择评价订单
    public static final String ROUTE_COMMENT_SUBMIT = "publishComment";//发布评论
    public static final String ROUTE_COMMENT_LIST = "businessComment";//商家口碑评论列表
    /**
     * Registered in RouteMap like the ROUTE_ constants around it, despite the shorter prefix.
     */
    public static final String ROUT_O2O_MY_MSG = "commentMessageBox";//收到的回复
    public static final String ROUTE_COMMENT_RESULT = "commentSuccess";//评论发布成功

    /**
     * These schemes differ mainly in the target parameter. Where a %s appears, it takes one value,
     * such as a comment id, trade number, shop id or tip text, per its parameter name.
     */
    public static final String SCHEMA_MY_KB_COMMENT_LIST = "alipays://platformapi/startapp?appId=20000238&target=myAllComments";//口碑全部评论
    public static final String SCHEMA_MY_KB_COMMENT_DETAILS = "alipays://platformapi/startapp?appId=20000238&target=myComment&commentId=%s";//评论详情
    public static final String SCHEMA_PUBLISH_COMMENT = "alipays://platformapi/startapp?appId=20000238&target=publishComment&tradeNo=%s";//发布评论
    public static final String SCHEMA_COMMENTLIST = "alipays://platformapi/startapp?appId=20000238&target=businessComment&shopId=%s";//顾客关于某门店的评论页
    public static final String SCHEMA_COMMENT_RESULT = "alipays://platformapi/startapp?appId=20000238&target=commentSuccess&tipText=%s";//商家口碑评论成功的页面
    /**
     * Here the %s sits mid-query, followed by further fixed parameters, so the formatted value
     * must not break the query string.
     */
    public static final String SCHEMA_SUCCESS_ACTIVITY_ID = "alipays://platformapi/startapp?appId=66666702&url=/www/activity.html&activityId=%s&startMultApp=YES&appClearTop=false";//成功后的营销活动
    //评论成功的页面(本地跳转)
    public static final String SCHEMA_FROM_COMMENT_RESULT = "FROM_COMMENT_RESULT";
    /**
     * Like the marker above, these FROM_ values are plain tags, not URIs.
     */
    public static final String SCHEMA_FROM_WAITING_COMMENT = "FROM_WAITING_COMMENT";
    public static final String SCHEMA_FROM_COMMENT_RESULT_SECOND = "FROM_COMMENT_RESULT_SECOND";

    /**
     * The action strings share one dotted prefix and differ only in their last segments, so each
     * must stay unique.
     */
    public static final String ACTION_MESSAGE_DISMISS = "com.alipay.android.phone.lorrezo.message.dismiss";
    public static final String ACTION_MESSAGE_REFRESH = "com.alipay.android.phone.lorrezo.message.refresh";
    public static final String ACTION_MY_ORDER_REFRESH = "com.alipay.android.phone.lorrezo.myorder.refresh";
    public static final String MY_KB_COMMENT_LIST_ITEM = "my_comment_item";
    public static final String ACTION_MY_APPRECIATE_OR_LARGESS_CHANGE = "com.alipay.android.phone.lorrezo.appreciate_or_largess.change";

    public static final String PAGE_TYPE = "pageType";
    public static final String VOUCHER = "voucher";
    public static final String MERCHANT = "MERCHANT";
    public static final String DETAIL = "detail";

    /**
     * These names are used as Bundle or parameter keys, so changing a value breaks any reader that
     * uses the old string.
     */
    public static final String SHOP_ID = "shopId";//商户id
    public static final String TO_USER_ID = "toUserId";
    public static final String ITEM_ID = "itemId";
    public static final String TO_USER_NAME = "toUserName";
    public static final String MESSAGE = "message";
    public static final String COMMENT_ID = "commentId";//评论id
    public static final String IS_REPLY = "isReply";//是否回复
    public static final String REPLY_ID = "replyId";

    public static final String COMMENT_BIZ = "o2oComment";
    public static final String PERSONPAGE = "personPage";

    /**
     * Two separate result codes, 22 and 2, so each flow can be told apart by its code.
     */
    public static final int RESULT_CODE_FOR_CRAFTSMAN = 22;
    public static final int RESULT_CODE_FOR_DISHES = 2;

    //点评成功的结果
    public static final String COMMENT_RESULT = "commentResult";
    public static final String SELECTED_CRAFTSMAN_LIST = "selectedCraftsmanList";

    /**
     * Unlike the other schemes, this one has no placeholder.
     */
    public static final String SCHEME_SHOP = "alipays://platformapi/startapp?appId=20000001&actionType=20000238";

    /**
     * A config switch name, not a scheme.
     */
    public static final String SWITCHER_SHARE_COMMENT = "o2o_share_public_comment_success";
}
