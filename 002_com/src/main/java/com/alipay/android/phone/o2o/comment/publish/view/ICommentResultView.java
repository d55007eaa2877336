package com.alipay.android.phone.o2o.comment.publish.view;

/**
 * 评论发布成功回调结果View
 * 
 */
public interface ICommentResultView {

    /**
     * 在接入方可以弹出LoadView
     */
    void beforeLoading();

    /**
     * 在接入方可以关闭LoadView
     */
    void afterLoading();

    /**
     * 在此方法中接入方可以接受到成功回调XX页面的数据并根据需要刷新界面
     */
    void onDataChanged(Object data);

}
