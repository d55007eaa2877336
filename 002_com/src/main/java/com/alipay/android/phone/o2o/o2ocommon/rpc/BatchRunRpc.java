/*
 * Runs a list of RPC requests as one batch and reports a single combined result. Callers add
 * requests with addRpcModel, which wraps each one in a ResultWrap with its own RpcExecutor, and
 * then start them with runParallel or runSerial. Each executor callback lands in onSuccess,
 * onFailed or onGwException. These mark the matching wrap finished and call checkAllDone, which
 * either starts the next request in serial mode or decides whether the batch is complete. After
 * the final report the wrap list is emptied, so the next batch needs its requests added again.
 */
package com.alipay.android.phone.o2o.o2ocommon.rpc;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量执行多个RPC请求
 * 并发的时候可选快速失败
 * 串行的时候一旦失败立即返回
 */
public class BatchRunRpc implements RpcExecutor.OnRpcRunnerListener {
    private OnBatchRpcListener listener;
    /**
     * Holds the requests in the order they were added; serial mode runs them in this order.
     */
    private List<ResultWrap> wraps = new ArrayList<>();
    private boolean serial = false;
    private boolean failFast = false;

    /**
     * Runs after every callback. Serial example with A, B and C where A succeeded: A is finished
     * and successful, B is unfinished, so B starts and the method returns. If A had failed
     * instead, false is reported at once and B and C never run. Reaching the end of the loop means
     * every request succeeded.
     */
    private void checkAllDone() {
        boolean done = true;
        boolean success = true;
        if (serial) {//串行，逐个执行，出现失败立即返回
            for (int i = 0; i < wraps.size(); i++) {
                ResultWrap wrap = wraps.get(i);
                if (!wrap.mFinished) {
                    executeWrap(wrap);
                    return;
                }
                success = success && wrap.mSuccess;
                if (!success) {
                    notifyResult(false);
                    return;
                }
            }

            notifyResult(success);
        } else {//并发执行，可选快速失败
            // Parallel example with failFast off: A succeeded, B is pending and C failed, which
            // gives done false and success false. Nothing is reported until B finishes, and then
            // the result is false. With failFast on, reaching C cancels A and B and reports false
            // at once, without waiting for B.
            for (int i = 0; i < wraps.size(); i++) {
                ResultWrap wrap = wraps.get(i);
                done = done && wrap.mFinished;
                if (!wrap.mFinished) {
                    done = false;
                    continue;
                }
                if (!wrap.mSuccess) {
                    if (failFast) {
                        clearOtherExecutors(wrap);
                        notifyResult(false);
                        return;
                    }
                    success = false;
                }
            }

            if (done) {
                notifyResult(success);
            }
        }
    }

    /**
     * Cancels and detaches every executor except the given one; passing null matches none, so
     * onDestroy clears them all.
     */
    private void clearOtherExecutors(ResultWrap wrap) {
        for (int i = 0; i < wraps.size(); i++) {
            ResultWrap wrap1 = wraps.get(i);
            if (wrap1 == wrap) {
                continue;
            }
            wrap1.mExecutor.clearListener();
        }
    }

    /**
     * The listener gets the same list object that is cleared right after it returns, so it must
     * read or copy the results inside onResultList.
     */
    private void notifyResult(boolean success) {
        if (listener != null) {
            listener.onResultList(success, wraps);
        }
        wraps.clear();
        serial = false;
    }

    /**
     * 串行模式下执行对应的rpc请求
     *
     * @param wrap 待执行的rpc请求
     */
    private void executeWrap(ResultWrap wrap) {
        // Does nothing outside serial mode, so a wrap cannot be started this way once notifyResult
        // has switched serial off.
        if (serial) {
            wrap.mExecutor.setListener(BatchRunRpc.this);
            wrap.mExecutor.run();
        }
    }

    /**
     * 添加rpc请求，并指定结果处理器
     *
     * @param rpcModel        rpc请求
     * @param resultProcessor 结果处理器
     * @param activity        宿主Activity或Fragment
     * @return 结果包装
     */
    public ResultWrap addRpcModel(BaseRpcModel rpcModel, BaseRpcResultProcessor resultProcessor, Object activity) {
        ResultWrap wrap = new ResultWrap();
        wrap.mRpcModel = rpcModel;
        // Any object that is not an Activity or a support Fragment, including null, gives an
        // executor with no host page.
        if (activity instanceof Activity) {
            wrap.mExecutor = new RpcExecutor(rpcModel, (Activity) activity);
        } else if (activity instanceof Fragment) {
            wrap.mExecutor = new RpcExecutor(rpcModel, (Fragment) activity);
        } else {
            wrap.mExecutor = new RpcExecutor(rpcModel);
        }
        wrap.mExecutor.setRpcResultProcessor(resultProcessor);
        wraps.add(wrap);
        return wrap;
    }

    /**
     * Same as the overload above but without a result processor, so the executor builds its runner
     * without one.
     */
    public ResultWrap addRpcModel(BaseRpcModel rpcModel, Object activity) {
        ResultWrap wrap = new ResultWrap();
        wrap.mRpcModel = rpcModel;
        if (activity instanceof Activity) {
            wrap.mExecutor = new RpcExecutor(rpcModel, (Activity) activity);
        } else if (activity instanceof Fragment) {
            wrap.mExecutor = new RpcExecutor(rpcModel, (Fragment) activity);
        } else {
            wrap.mExecutor = new RpcExecutor(rpcModel);
        }
        wraps.add(wrap);
        return wrap;
    }

    /**
     * 在宿主Activity onDestroy时调用本方法，释放资源
     */
    public void onDestroy() {
        // Cancels every request and drops its listener, so no callback reaches this object or the
        // batch listener afterwards.
        clearOtherExecutors(null);
        wraps.clear();
        listener = null;
    }

    /**
     * 每个RPC请求失败时回调
     *
     * @param executor      请求执行器
     * @param exceptionCode 错误码
     * @param errorMsg      错误信息
     * @param fromCache     是否来自缓存
     */
    @Override
    public void onFailed(RpcExecutor executor, String exceptionCode, String errorMsg, boolean fromCache) {
        // Executors are matched by identity; mSuccess keeps its constructor value of false, which
        // marks this wrap as failed.
        for (int i = 0; i < wraps.size(); i++) {
            ResultWrap wrap = wraps.get(i);
            if (wrap.mExecutor == executor) {
                wrap.mFinished = true;
                wrap.mExceptionCode = exceptionCode;
                wrap.mErrorMsg = errorMsg;
                wrap.mFromCache = fromCache;
                wrap.isGwError = false;
                break;
            }
        }

        checkAllDone();
    }

    /**
     * 每个RPC请求异常时回调
     *
     * @param executor  请求执行器
     * @param errorCode 异常码
     * @param errorMsg  异常信息
     */
    @Override
    public void onGwException(RpcExecutor executor, int errorCode, String errorMsg) {
        // The integer gateway code is stored as a string so it shares mExceptionCode with business
        // failures; isGwError tells the two apart.
        for (int i = 0; i < wraps.size(); i++) {
            ResultWrap wrap = wraps.get(i);
            if (wrap.mExecutor == executor) {
                wrap.mFinished = true;
                wrap.mExceptionCode = String.valueOf(errorCode);
                wrap.mErrorMsg = errorMsg;
                wrap.isGwError = true;
                break;
            }
        }

        checkAllDone();
    }

    /**
     * 每个RPC请求成功时回调
     *
     * @param executor  请求执行器
     * @param model     响应对象
     * @param fromCache 是否来自缓存
     */
    @Override
    public void onSuccess(RpcExecutor executor, Object model, boolean fromCache) {
        for (int i = 0; i < wraps.size(); i++) {
            ResultWrap wrap = wraps.get(i);
            if (wrap.mExecutor == executor) {
                wrap.mResponse = model;
                wrap.mSuccess = true;
                wrap.mFinished = true;
                wrap.mFromCache = fromCache;
                break;
            }
        }

        checkAllDone();
    }

    /**
     * 并发执行多个rpc请求
     *
     * @param failFast:true, 快速失败，一旦出现失败，立即返回
     *                      :false, 不需快速失败，全部请求完成后返回
     */
    public void runParallel(boolean failFast) {
        // Every executor starts immediately; an empty list starts nothing and never reports.
        serial = false;
        this.failFast = failFast;
        for (int i = 0; i < wraps.size(); i++) {
            ResultWrap wrap = wraps.get(i);
            wrap.mExecutor.setListener(BatchRunRpc.this);
            wrap.mExecutor.run();
        }
    }

    /**
     * 串行执行多个RPC顺序执行
     */
    public void runSerial() {
        // Only the first request starts here, and each later one is started by checkAllDone after
        // the one before it succeeds. failFast is forced on, and an empty list reports nothing.
        if (!wraps.isEmpty()) {
            serial = true;
            failFast = true;
            executeWrap(wraps.get(0));
        }
    }

    public void setListener(OnBatchRpcListener l) {
        this.listener = l;
    }

    public interface OnBatchRpcListener {
        public void onResultList(boolean success, List<ResultWrap> resultList);
    }

    /**
     * 组装结果的类
     */
    public class ResultWrap {
        public RpcExecutor mExecutor;
        public boolean mSuccess;
        /**
         * Set by every callback; in serial mode the first unfinished wrap is the next one to run.
         */
        public boolean mFinished;
        public Object mResponse;
        public BaseRpcModel mRpcModel;
        public String mErrorMsg;
        public String mExceptionCode;
        public boolean mFromCache;
        /**
         * True when the wrap ended through onGwException rather than a business failure.
         */
        public boolean isGwError;

        public ResultWrap() {
            mSuccess = false;
            mFinished = false;
            mFromCache = false;
            isGwError = false;
        }
    }
}
