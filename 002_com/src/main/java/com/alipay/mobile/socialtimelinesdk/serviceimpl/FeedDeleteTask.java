/*
 * Runs on a worker thread and asks the server, through the LifeCircleService RPC proxy, to delete
 * one feed identified by a server id and a client id. It reports the outcome to the owning
 * service's listener, tagged "delete". rpcService and listener are read from the owning service at
 * run time rather than captured when the task is built. If the listener is null, no outcome is
 * reported on any path.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.text.TextUtils;

import com.alipay.mcomment.biz.lfc.rpc.LifeCircleService;
import com.alipay.mcomment.biz.lfc.rpc.vo.NewsfeedDelReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.NewsfeedRespVO;
import com.alipay.mobile.common.rpc.RpcException;

final class FeedDeleteTask implements Runnable {
    final String newsfeedId;
    final String clientFeedId;
    final FeedDetailControlRpcServiceImpl service;

    FeedDeleteTask(FeedDetailControlRpcServiceImpl feedDetailControlRpcServiceImpl, String str, String str2) {
        this.service = feedDetailControlRpcServiceImpl;
        this.newsfeedId = str;
        this.clientFeedId = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A missing RPC service or a missing proxy is reported as a failure with code 0 and a null
        // message, and no request is built.
        if (this.service.rpcService == null) {
            if (this.service.listener != null) {
                this.service.listener.onRpcResultBackFailed("delete", 0, null);
                return;
            }
            return;
        }
        LifeCircleService lifeCircleService = this.service.rpcService.getRpcProxy(LifeCircleService.class);
        if (lifeCircleService == null) {
            if (this.service.listener != null) {
                this.service.listener.onRpcResultBackFailed("delete", 0, null);
                return;
            }
            return;
        }
        NewsfeedDelReqVO newsfeedDelReqVO = new NewsfeedDelReqVO();
        newsfeedDelReqVO.newsfeedId = this.newsfeedId;
        newsfeedDelReqVO.clientFeedId = this.clientFeedId;
        try {
            NewsfeedRespVO newsfeedRespVODeleteNewsfeed = lifeCircleService.deleteNewsfeed(newsfeedDelReqVO);
            if (this.service.listener != null) {
                // Only a non-null response whose resultStatus is exactly "100" counts as success.
                // Any other status, including a null one, goes to the failure callback with code
                // 0.
                if (newsfeedRespVODeleteNewsfeed != null && TextUtils.equals(newsfeedRespVODeleteNewsfeed.resultStatus, "100")) {
                    this.service.listener.onRpcResultBackSuccessed("delete", Boolean.TRUE);
                } else {
                    this.service.listener.onRpcResultBackFailed("delete", 0, null);
                }
            }
        } catch (RpcException e) {
            if (this.service.listener != null) {
                this.service.listener.onRpcResultBackFailed("delete", e.getCode(), e.getMessage());
            }
            // The listener hears the RPC code and message first. The exception is then rethrown,
            // so it still leaves run() on the executing thread.
            throw e;
        }
    }
}
