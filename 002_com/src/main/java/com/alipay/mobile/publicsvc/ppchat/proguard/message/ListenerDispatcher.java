/*
 * Base for the loaders: keeps result listeners and delivers outcomes to them on the main thread.
 * Each notify method first posts a dialog dismissal, then, only when listeners exist, posts one
 * Runnable that walks them: CodeNotifier for results, ResultNotifier for code results,
 * ErrorNotifier for RPC errors. Background work can call these methods, because every delivery
 * goes through mainHandler.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;

public abstract class ListenerDispatcher {
    /**
     * Keyed by listener hashCode, so two listeners with the same hash share one slot.
     */
    final SparseArray listeners = new SparseArray();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected ListenerDispatcher() {
    }

    /** 关闭进度对话框 */
    protected final void dismissProgress() {
        mainHandler.post(new DismissDialogTask(this));
    }

    /** 通知RPC异常 */
    protected final void notifyRpcError(RpcException rpcException, Context paramContext) {
        dismissProgress();
        if (listeners != null && listeners.size() > 0) {
            PagingParam pagingParam = new PagingParam();
            pagingParam.pageToken = ChatListUtils.getRpcErrorText(rpcException, paramContext);
            pagingParam.pageNo = 512;
            mainHandler.post(new ErrorNotifier(this, pagingParam, rpcException));
        }
    }

    /** 通知响应码和错误数据 */
    protected final void notifyCodeResult(ChatRequestType type, Object data) {
        // The combined code goes to ResultNotifier; the loaders pass an exception message as the
        // data.
        int code = type.value + ChatRequestType.SUCESS_ERROR_SUB_VALUE.value;
        dismissProgress();
        if (this.listeners != null && this.listeners.size() > 0) {
            mainHandler.post(new ResultNotifier(this, code, data));
        }
    }

    /** 通知结果 */
    protected final void notifyResult(Object data, ChatRequestType type) {
        dismissProgress();
        if (listeners != null && listeners.size() > 0) {
            mainHandler.post(new CodeNotifier(this, type, data));
        }
    }

    public final void addListener(ResultListener resultListener) {
        int hashCode;
        if (resultListener != null) {
            hashCode = resultListener.hashCode();
            // A listener whose hash is already present is ignored, so the first one is kept.
            if (listeners.get(hashCode) == null) {
                listeners.put(hashCode, resultListener);
            }
        }
    }

    public final void removeListener(ResultListener resultListener) {
        int hashCode;
        if (resultListener != null) {
            hashCode = resultListener.hashCode();
            // Removes whatever listener holds that hash, even if it is a different object.
            if (listeners.get(hashCode) != null) {
                listeners.remove(hashCode);
            }
        }
    }
}
