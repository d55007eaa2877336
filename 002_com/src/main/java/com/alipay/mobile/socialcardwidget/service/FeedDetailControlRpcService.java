/*
 * Declares requests to delete a feed, stop following its publisher, or report content. It holds
 * one public listener slot for reporting the results, and its onCreate and onDestroy hooks are
 * empty.
 */
package com.alipay.mobile.socialcardwidget.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/**
 * 删除朋友状态、不再关注朋友或举报的rpc服务。
 */
public abstract class FeedDetailControlRpcService extends ExternalService {

    public static final String DELETE = "delete";
    public static final String NEVER_FOLLOW = "never_follow";
    public static final String REPORT = "report";
    /**
     * The field is public and holds a single listener, so a second setCallback replaces the first
     * one.
     */
    public FeedDetailControlRpcService$OnRpcResultBackListener listener;

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }
    
    public abstract void deleteFeed(String feedId, String contentId);
    public abstract void neverFollowFeedPublisher(String feedId, String contentId);
    public abstract void reportIllegal(List imageUrls, String contentType, String image);
    public abstract void reportIllegal(List imageUrls, String contentType, String image, Bundle extParams);

    /**
     * 设置结果监听的 关联关系
     *
     * @param listener
     */
    public void setCallback(FeedDetailControlRpcService$OnRpcResultBackListener listener) {
        this.listener = listener;

    }

    /**
     * 取消结果监听的 关联关系
     */
    public void removeCallback(FeedDetailControlRpcService$OnRpcResultBackListener listener) {
        // Compares by identity, so removing a listener that has already been replaced leaves the
        // newer listener registered.
        if(this.listener == listener) {
            this.listener = null;
        }
    }
}
