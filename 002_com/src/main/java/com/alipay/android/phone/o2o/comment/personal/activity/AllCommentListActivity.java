package com.alipay.android.phone.o2o.comment.personal.activity;

/**
 * @Description：我的口碑-全部评价
 * Opened by RouteMap for the myAllComments, myOrderList and myCommentList targets. It is the
 * user's comment list of DynamicMyCommentActivity.
 */
public class AllCommentListActivity extends DynamicMyCommentActivity {
}
