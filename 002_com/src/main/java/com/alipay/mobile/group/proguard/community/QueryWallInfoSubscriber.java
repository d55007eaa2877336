/*
 * Delivers the outcomes of the wall-info query to an optional RpcCallback2 after RpcSubscriber's
 * own handling. Each override checks the callback for null and wraps the forward in a catch of
 * Throwable, logged under the "GroupWallModel" tag, so a callback that throws cannot break the RPC
 * flow. No ActivityResponsable is passed to the base constructor.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryWallInfoResp;

/**
 * 获取墙务信息回调
 */
public final class QueryWallInfoSubscriber extends RpcSubscriber {
    final GroupWallModel model;
    final RpcCallback2 callback;

    public QueryWallInfoSubscriber(GroupWallModel groupWallModel, RpcCallback2 wallCallback) {
        super();
        this.model = groupWallModel;
        this.callback = wallCallback;
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        try{
            if(callback != null){
                callback.onStart();
            }
        } catch(Throwable ex){
            LogCatUtil.error("GroupWallModel", ex);
        }
    }

    @Override
    protected final void onException(Exception ex, RpcTask task) {
        super.onException(ex, task);
        try{
            if(callback != null){
                callback.onException(ex, task);
            }
        } catch(Throwable e){
            LogCatUtil.error("GroupWallModel", e);
        }
    }

    @Override
    protected final void onFail(Object result) {
        // The cast sits outside the try, so a response of another type is not caught by the
        // logging guard.
        QueryWallInfoResp bean = (QueryWallInfoResp) result;
        super.onFail(bean);
        try{
            if(callback != null){
                callback.onFail(bean);
            }
        } catch(Throwable e){
            LogCatUtil.error("GroupWallModel", e);
        }
    }

    @Override
    protected final void onSuccess(Object result) {
        // Same placement as in onFail: only exceptions from the callback itself are caught.
        QueryWallInfoResp bean = (QueryWallInfoResp) result;
        super.onSuccess(bean);
        try{
            if(callback != null){
                callback.onSuccess(bean);
            }
        } catch(Throwable e){
            LogCatUtil.error("GroupWallModel", e);
        }
    }

}
