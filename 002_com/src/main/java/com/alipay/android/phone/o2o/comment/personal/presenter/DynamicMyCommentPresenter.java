/*
 * Drives a personal comment list page. requestData builds one query model and one RpcExecutor on
 * first use, sets the paging key and size, and runs the request. The listener brackets results to
 * the ICommentView between beforeLoading and afterLoading. A first-page success with a non-empty
 * blockList is written to disk on the IO executor. On failure or gateway exception that cached
 * copy is read back on IO and shown on the UI thread. refreshRpc discards model and executor so
 * paging restarts, and requestMessageTips loads local message tips off the main thread.
 */
package com.alipay.android.phone.o2o.comment.personal.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.comment.CommentRpcModelListener;
import com.alipay.android.phone.o2o.comment.personal.model.MessageModel;
import com.alipay.android.phone.o2o.comment.personal.view.ICommentView;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageTips;
import com.alipay.android.phone.o2o.o2ocommon.util.db.dao.impl.MyMessageDaoImpl;
import com.alipay.kbcomment.common.service.rpc.request.comment.QueryCommentByUserReq;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicCommentListQueryResponse;
import com.alipay.mobilecsa.model.DynamicMyCommentListQueryModel;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 动态化的presenter
 */
public class DynamicMyCommentPresenter implements CommentRpcModelListener {
    Activity activity;
    ICommentView commentView;
    /**
     * Copied into the query model only when the model is created, so a change made later has no
     * effect until refreshRpc or onDestroy clears the model.
     */
    public boolean isInLorrezoFragment = false;
    DynamicMyCommentListQueryModel queryModel;
    private RpcExecutor rpcExecutor;
    /**
     * Paging key of the latest request; the success callback reads it when it fires, and "" marks
     * the first page.
     */
    String queryKey = "";

    public DynamicMyCommentPresenter(Activity activity, ICommentView commentView) {
        this.activity = activity;
        this.commentView = commentView;
    }

    /**
     * 清除缓存
     */
    public void clearCacheData() {
        // The cache entry is keyed by the class name of DynamicCommentListQueryResponse, the same
        // key used for the write and reads below; removal runs on the IO executor so disk work
        // stays off the caller's thread.
        final TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO)
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        DiskCacheHelper.removeFromCache(DynamicCommentListQueryResponse.class.getName());
                    }
                });
    }

    /**
     * The query model is given this presenter as its listener; the result is forwarded unchanged
     * to the view's doDynamicProcessInWork.
     */
    public void doAfterRequestAtWork(DynamicResponse result) {
        commentView.doDynamicProcessInWork(result);
    }

    /**
     * 页面销毁时取消所有请求
     */
    public void onDestroy() {
        if (rpcExecutor != null) {
            // Detaching the listener keeps late responses from reaching a destroyed view; the
            // executor object itself is kept.
            rpcExecutor.clearListener();
        }
        if (queryModel != null) {
            queryModel = null;
        }
    }

    /**
     * 下拉刷新的时候创建新的执行器
     *
     * @param size
     */
    public void refreshRpc(int size) {
        // Clearing both makes requestData build a fresh model and executor, and the old executor's
        // listener is detached first so it cannot deliver a stale page; the empty key asks for the
        // first page.
        queryModel = null;
        if (rpcExecutor != null) {
            rpcExecutor.clearListener();
            rpcExecutor = null;
        }
        requestData("", size);
    }

    /**
     * 请求评论列表数据，下拉刷新和加载更多
     *
     * @param key  分页key
     */
    public void requestData(String key, int size) {
        // Stored before the call so the asynchronous success callback sees the key of this
        // request.
        this.queryKey = key;
        commentView.beforeLoading();
        // Created once and reused for every page until refreshRpc or onDestroy clears it.
        if (queryModel == null) {
            QueryCommentByUserReq param = new QueryCommentByUserReq();
            queryModel = new DynamicMyCommentListQueryModel(param);
            queryModel.setCommentRpcModelListener(this);
            queryModel.isInLorrezoFragment = this.isInLorrezoFragment;
        }


        // The listener is bound once and reads queryModel and queryKey only when a callback fires,
        // not when it is created.
        if (rpcExecutor == null) {
            rpcExecutor = new RpcExecutor(queryModel, activity);
            rpcExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
                @Override
                public void onSuccess(RpcExecutor runner, Object msg, boolean isCache) {
                    // The result is taken from the model rather than from the msg argument.
                    final DynamicResponse response = (DynamicResponse) queryModel.getResponse();
                    // A null response or a missing or empty blockList is treated as no data: the
                    // view gets null and nothing is cached.
                    if (response != null && response.blockList != null && !response.blockList.isEmpty()) {
                        commentView.onDataChanged(response);
                        //首页数据写入磁盘缓存
                        if (queryKey.equals("")) {
                            final TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
                            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO)
                                    .execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            DiskCacheHelper.writeToDisk(response, DynamicCommentListQueryResponse.class.getName());
                                        }
                                    });
                        }

                        O2OLog.getInstance().debug("DynamicMyCommentPresenter", "onSuccess, response:" + response.toString());
                    } else {
                        commentView.onDataChanged(null);
                        O2OLog.getInstance().debug("DynamicMyCommentPresenter", "onSuccess, response is null");
                    }
                    commentView.afterLoading();
                }

                @Override
                public void onFailed(RpcExecutor runner, String errorCode, String errorMsg, boolean isBizError) {
                    // Business failure falls back to the cached first page, or to error 18 when
                    // the cache is empty; afterLoading below runs at once, before the IO read
                    // finishes, so loading ends before the cached data or error appears.
                    final TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
                    taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
                        @Override
                        public void run() {
                            final String cacheKey = DynamicCommentListQueryResponse.class.getName();
                            // Read as DynamicResponse under the same class-name key that
                            // writeToDisk used.
                            final DynamicResponse cache = (DynamicResponse) DiskCacheHelper.readFromCache(DynamicResponse.class, cacheKey);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (cache != null && cache.blockList != null && !cache.blockList.isEmpty()) {
                                        // Cached data goes to initDynamicProcessInWork before
                                        // onDataChanged, the same order as in the gateway path.
                                        commentView.initDynamicProcessInWork(cache);
                                        commentView.onDataChanged(cache);
                                    } else {
                                        commentView.showError(18);
                                    }
                                }
                            });
                        }
                    });
                    commentView.afterLoading();
                    O2OLog.getInstance().debug("DynamicMyCommentPresenter", "onFailed, bizCode: " + errorCode + " describe: " + errorMsg);
                }

                @Override
                public void onGwException(RpcExecutor runner, int code, String msg) {
                    // Unlike onFailed, an empty cache here shows no error; the view only stops
                    // loading.
                    final TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
                    taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
                        @Override
                        public void run() {
                            final String cacheKey = DynamicCommentListQueryResponse.class.getName();
                            final DynamicResponse cache = (DynamicResponse) DiskCacheHelper.readFromCache(DynamicResponse.class, cacheKey);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //网关异常时只展示缓存数据
                                    if (cache != null && cache.blockList != null && !cache.blockList.isEmpty()) {
                                        commentView.initDynamicProcessInWork(cache);
                                        commentView.onDataChanged(cache);
                                    }
                                }
                            });
                        }
                    });
                    commentView.afterLoading();
                    O2OLog.getInstance().debug("DynamicMyCommentPresenter", "onFailed, gwCode: " + code + " describe: " + msg);
                }
            });
        }

        // Set on every call because the model is reused across pages.
        queryModel.setRequestParameter(key, size);
        rpcExecutor.run();
    }

    /**
     * 请求消息概要
     */
    public void requestMessageTips() {
        // With no user or an empty user id nothing runs and the view is not notified.
        UserInfo userInfo = AlipayUtils.getUserInfo();
        if (userInfo != null) {
            final String userId = userInfo.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                final TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
                taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                    @Override
                    public void run() {
                        // A DAO is created per call and released right after the read, before the
                        // result is posted to the UI thread.
                        final MyMessageDaoImpl myMessageDao = new MyMessageDaoImpl();
                        final MyMessageTips messageTips = myMessageDao.getMessageTips(userId);
                        final MessageModel model = new MessageModel(messageTips);
                        myMessageDao.releaseDataHelper();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                commentView.onMessageChanged(model);
                            }
                        });
                    }
                });
            }
        }
    }
}
