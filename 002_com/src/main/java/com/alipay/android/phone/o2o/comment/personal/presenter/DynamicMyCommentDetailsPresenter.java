/*
 * Presenter for the my-comment detail page. It loads one comment through a query RPC, deletes it
 * through a delete RPC, and removes the matching local messages on an IO thread. Each RPC's model
 * and executor are created on first use and then reused, with only the request parameter replaced
 * per call. QueryResultListener, DeleteResultListener and DeleteMessageRunnable read queryModel,
 * deleteModel, view and activity directly at package level. onDestroy clears both executors'
 * listeners and drops the models.
 */
package com.alipay.android.phone.o2o.comment.personal.presenter;

import com.alipay.android.phone.o2o.comment.CommentDetailModelListener;
import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyCommentDetailsActivity;
import com.alipay.android.phone.o2o.comment.personal.view.IDynamicCommentDetailsView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kbcomment.common.service.rpc.request.comment.QueryCommentByIdReq;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilecsa.common.service.rpc.request.CommentDelRequest;
import com.alipay.mobilecsa.model.DynamicDeleteCommentModel;
import com.alipay.mobilecsa.model.DynamicMyCommentRpcModel;

public class DynamicMyCommentDetailsPresenter implements CommentDetailModelListener {
    
    DynamicMyCommentRpcModel queryModel;
    private RpcExecutor queryExecutor;
    
    DynamicDeleteCommentModel deleteModel;
    private RpcExecutor deleteExecutor;
    
    DynamicMyCommentDetailsActivity activity;
    IDynamicCommentDetailsView view;
    
    private String commentId;

    /**
     * 实例化
     * @param activity 个人主页我的点评详情页
     * @param view 个人主页我的点评详情页接口
     */
    public DynamicMyCommentDetailsPresenter(DynamicMyCommentDetailsActivity activity,
                                            IDynamicCommentDetailsView view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    //根据点评id请求点评详情数据
    public void requestData(String commentId){
        // beforeLoading runs before any setup; QueryResultListener calls afterLoading on success,
        // failure and gateway error alike.
        view.beforeLoading();
        if (queryModel == null) {
            QueryCommentByIdReq request = new QueryCommentByIdReq();
            queryModel = new DynamicMyCommentRpcModel(request);
            // Registering this presenter lets the model call doAfterRequestAtWork with the dynamic
            // response.
            queryModel.setCommentRpcModelListener(this);
        }
        if (queryExecutor == null) {
            queryExecutor = new RpcExecutor(queryModel, activity);
            queryExecutor.setListener(new QueryResultListener(this));
        }
        // The parameter is set on every call, so repeated requests reuse the same model and
        // executor with a new comment id.
        queryModel.setRequestParameter(commentId);
        queryExecutor.run();
    }
    /**
     * Passes the response to the view unchanged, on the same worker thread the model calls it on.
     */
    @Override
    public void doAfterRequestAtWork(DynamicResponse response) {
        //在工作线程中处理返回的动态数据
        view.doDynamicProcessInWork(response);
    }

    public void onDestroy() {
        if (queryExecutor != null) {
            queryExecutor.clearListener();
        }
        if (queryModel != null) {
            queryModel = null;
        }
        if (deleteExecutor != null) {
            deleteExecutor.clearListener();
        }
        if (deleteModel != null) {
            deleteModel = null;
        }
    }

    //删除给定的点评
    public void deleteComment(String commentId) {
        // The id is stored before the request is built; deleteModel gets no model listener, so
        // results arrive only through DeleteResultListener.
        this.commentId = commentId;

        if (deleteModel == null) {
            CommentDelRequest deleteRequest = new CommentDelRequest();
            deleteModel = new DynamicDeleteCommentModel(deleteRequest);
        }
        if ( deleteExecutor == null ) {
            deleteExecutor = new RpcExecutor(deleteModel, activity);
            deleteExecutor.setListener(new DeleteResultListener(this) );
        }
        deleteModel.setRequestParameter(this.commentId);
        deleteExecutor.run();
     }


    //根据评论id删除消息列表里面的点评
    public void deleteMessageByCommentId(String commentId){
        ((TaskScheduleService)
                AlipayUtils.findServiceByInterface(TaskScheduleService.class))
                .acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(
                new DeleteMessageRunnable(this,  commentId));

    }

}
