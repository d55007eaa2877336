/*
 * Relays the outcome of an action-on-wall RPC to an optional RpcCallback2. Each override first
 * runs the RpcSubscriber base behaviour, then calls the callback only when it is non-null. Any
 * Throwable the callback throws is caught and logged under the "GroupWallModel" tag, so it does
 * not escape into the RPC machinery. The model reference is stored but never read here.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ActionOnWallResp;

/**
 * 墙务操作回调
 */
public final class ActionOnWallSubscriber extends RpcSubscriber {
    final GroupWallModel model;
    final RpcCallback2 callback;

    /**
     * Uses the no-argument base constructor, so no ActivityResponsable is bound to this
     * subscriber, unlike the QR code and nickname subscribers.
     */
    public ActionOnWallSubscriber(GroupWallModel groupWallModel, RpcCallback2 operateCallback) {
        super();
        this.model = groupWallModel;
        this.callback = operateCallback;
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
        // The cast runs before the try block, so a response of another type throws out of this
        // method instead of being logged.
        ActionOnWallResp bean = (ActionOnWallResp) result;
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
        ActionOnWallResp bean = (ActionOnWallResp) result;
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
