/*
 * Wraps one business RPC model as a subscriber of the beehive RPC runner and forwards its outcomes
 * to one OnRpcRunnerListener. run() creates the RpcRunner once and starts it, and the runner then
 * calls the overridden callbacks. Each callback forwards only if a listener is still set and the
 * subscriber's sequence id matches the runner's. Timing starts in run(), the network cost is taken
 * in onDataSuccessAtBg, and onSuccess logs both as a performance record. clearListener cancels the
 * request and detaches the listener, after which no callback is forwarded.
 */
package com.alipay.android.phone.o2o.o2ocommon.rpc;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.beehive.rpc.model.OverflowConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;

/**
 * 对业务RPC的封装
 */
public class RpcExecutor extends RpcSubscriber {
    private BaseRpcResultProcessor resultProcessor;
    private BaseRpcModel rpcModel;
    private RpcRunner runner;
    /**
     * A strong reference kept alongside listenerRef, so the weak reference keeps resolving until
     * clearListener nulls both.
     */
    private OnRpcRunnerListener listener;
    private WeakReference<OnRpcRunnerListener> listenerRef;
    /**
     * The page used to tag the request and the performance log; it can hold null when built from a
     * fragment without an activity.
     */
    private WeakReference<Activity> pageRef;
    /**
     * Holds uptimeMillis at the last run(); together with rpcCost, zero means no measurement is
     * pending.
     */
    private long startTime = 0;
    private long rpcCost = 0;
    private boolean needThrowFlowLimit = true;//是否需要抛出限流异常

    public RpcExecutor(BaseRpcModel rpcModel) {
        this.rpcModel = rpcModel;
    }

    public RpcExecutor(BaseRpcModel rpcModel, Activity activity) {
        super(activity);
        this.rpcModel = rpcModel;
        pageRef = new WeakReference<>(activity);
    }

    public RpcExecutor(BaseRpcModel rpcModel, Fragment fragment) {
        super(fragment);
        this.rpcModel = rpcModel;
        if (fragment != null) {
            // getActivity() returns null for a detached fragment, which is why later reads check
            // pageRef.get() for null.
            pageRef = new WeakReference<>(fragment.getActivity());
        }
    }

    private OnRpcRunnerListener getListener() {
        // Reads under the same lock as setListener and clearListener, so a callback sees the
        // listener either fully set or fully cleared.
        synchronized (this) {
            if (listenerRef != null) {
                return listenerRef.get();
            }
        }
        return null;
    }

    private boolean isSameSequence() {
        // Before run() has created the runner, the comparison is against an empty string.
        String seqId = "";
        if (runner != null) {
            seqId = runner.getSequenceId();
        }

        return StringUtils.equals(getSequenceId(), seqId);
    }

    /**
     * 提供系统部分RPC异常错误码的快捷判断方法
     */
    public static boolean isNetworkException(int errorCode) {
        // Builds a throwaway exception carrying only the code so that RpcUtil's classification can
        // be used on a bare code.
        return RpcUtil.isNetworkException(new RpcException(errorCode, ""));
    }

    public static boolean isOverflowException(int errorCode) {
        return RpcUtil.isOverflowException(new RpcException(errorCode, ""));
    }

    /**
     * 清除回调和listener
     */
    public void clearListener() {
        // Cancels the request first, outside the lock, and then detaches the listener.
        cancelRpc();//取消该rpc请求
        synchronized (this) {
            this.listener = null;
            this.listenerRef = null;
        }
    }

    public Object getRequest() {
        return rpcModel == null ? null : rpcModel.getRequest();
    }

    public Object getResponse() {
        return rpcModel == null ? null : rpcModel.getResponse();
    }

    /**
     * 存在缓存，但是取缓存失败了
     */
    @Override
    protected void onCacheFail() {
        OnRpcRunnerListener l = getListener();
        if (l != null && isSameSequence()) {
            // Reported as a failure with an empty code and message and fromCache set to true.
            l.onFailed(this, "", "", true);
        }
    }

    /**
     * 取缓存成功后被调用
     */
    @Override
    protected void onCacheSuccess(Object responseObj) {
        super.onCacheSuccess(responseObj);
        OnRpcRunnerListener l = getListener();
        if (l != null && isSameSequence()) {
            l.onSuccess(this, responseObj, true);
        }
    }

    @Override
    protected void onDataSuccessAtBg(Object responseObj) {
        //计算RPC请求时间
        rpcCost = SystemClock.uptimeMillis() - startTime;
        // rpcCost is the time since run(): a run at 1000 ms and data at 1300 ms give 300. Only
        // listeners that implement OnRpcRunnerListenerForData get the raw response here; plain
        // listeners wait for onSuccess.
        OnRpcRunnerListener l = getListener();
        if (l instanceof OnRpcRunnerListenerForData) {
            if (isSameSequence()) {
                ((OnRpcRunnerListenerForData) l).onDataSuccessAtBg(this, responseObj);
            }
        }
    }

    /**
     * 当rpc请求异常时回调
     */
    @Override
    protected void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        // Errors that are not an RpcException keep code 0 and are never treated as overflow.
        int code = 0;
        boolean overflow = false;
        if (e instanceof RpcException) {
            code = ((RpcException) e).getCode();
            overflow = RpcUtil.isOverflowException((RpcException) e);
        }

        // A flow-limit error in a request with UNAWARE loading mode is rethrown through
        // throwExceptionAtBg unless setNeedThrowFlowLimit turned that off; the listener is still
        // notified below.
        if (rpcTask.getRunConfig().loadingMode == LoadingMode.UNAWARE && overflow && needThrowFlowLimit) {
            throwExceptionAtBg((RpcException) e);
        }

        OnRpcRunnerListener l = getListener();
        if (l != null && isSameSequence()) {
            // The description is chosen in this order: slow network, network error, overflow
            // description, otherwise the warning text. Without a UI processor, the cases other
            // than overflow stay empty.
            String errorDesc = "";
            if (RpcUtil.isNetworkSlow(e)) {
                if (getRpcUiProcessor() != null)
                    errorDesc = getRpcUiProcessor().getNetErrorSlowText();
            } else if (RpcUtil.isNetworkException(e)) {
                if (getRpcUiProcessor() != null)
                    errorDesc = getRpcUiProcessor().getNetErrorText();
            } else if (RpcUtil.isOverflowException(e)) {
                errorDesc = OverflowConfig.fromRpcException((RpcException) e).desc;
            } else {
                if (getRpcUiProcessor() != null)
                    errorDesc = getRpcUiProcessor().getWarnText();
            }
            l.onGwException(this, code, errorDesc);
        }


    }

    /**
     * 当请求处理失败时回调
     */
    @Override
    protected void onFail(Object responseObj) {
        OnRpcRunnerListener l = getListener();
        // Uses the model's result code and description; nothing is forwarded when there is no
        // model.
        if (l != null && rpcModel != null && isSameSequence()) {
            l.onFailed(this, rpcModel.getResultCode(), rpcModel.getResultDesc(), false);
        }
    }

    /**
     * 当请求处理成功时回调
     */
    @Override
    protected void onSuccess(Object responseObj) {
        OnRpcRunnerListener l = getListener();
        if (l != null && isSameSequence()) {
            l.onSuccess(this, responseObj, false);

            //打印网络请求性能数据
            if (startTime > 0 && rpcCost > 0 && responseObj != null) {
                Performance performance = new Performance();
                performance.setSubType("O2O_Perform_Network");
                performance.setParam1(responseObj.getClass().getSimpleName());
                performance.setParam2(String.valueOf(rpcCost));
                performance.setParam3(String.valueOf(SystemClock.uptimeMillis() - startTime));
                if (pageRef != null && pageRef.get() != null) {
                    performance.addExtParam("pageid", SpmMonitorWrap.getPageId(pageRef.get()));
                }

                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
                if (CommonUtils.isDebug) {
                    StringBuilder sb = new StringBuilder("O2O_Perform_Network");
                    sb.append(" response:").append(performance.getParam1());
                    sb.append(" rpcTime:").append(performance.getParam2());
                    sb.append(" wholeTime:").append(performance.getParam3());
                    O2OLog.getInstance().debug("UEO", sb.toString());
                }
                // Reset so that another success callback without a new run() does not log again.
                rpcCost = 0;
                startTime = 0;
            }
        }
    }

    /**
     * 执行rpc请求
     */
    public void run() {
        // Without a model, run() does nothing and no callback follows.
        if (rpcModel != null) {
            startTime = SystemClock.uptimeMillis();
            // The runner is built once and reused by every later run(), so setRpcResultProcessor
            // only has an effect before the first run().
            if (runner == null) {
                if (resultProcessor == null) {
                    runner = new RpcRunner(rpcModel.getRpcRunConfig(), rpcModel, this);
                } else {
                    runner = new RpcRunner(rpcModel.getRpcRunConfig(), rpcModel, this, resultProcessor);
                }
            }

            if (pageRef != null && pageRef.get() != null) {
                rpcModel.setRequestActivity(pageRef.get());
            }

            // Clears the previous response so that a rerun does not expose stale data.
            rpcModel.resetResponse();//重置响应数据
            runner.start();//开始请求数据
        }
    }

    public void setListener(OnRpcRunnerListener l) {
        synchronized (this) {
            this.listener = l;
            this.listenerRef = new WeakReference<>(l);
        }
    }

    /**
     * @param needThrowFlowLimit 遇到限流异常是否需要抛出
     */
    public RpcExecutor setNeedThrowFlowLimit(boolean needThrowFlowLimit) {
        this.needThrowFlowLimit = needThrowFlowLimit;
        // Returns this so calls can be chained.
        return this;
    }

    public void setRpcResultProcessor(BaseRpcResultProcessor resultProcessor) {
        this.resultProcessor = resultProcessor;
    }

    /**
     * 普通rpc请求回调
     */
    public interface OnRpcRunnerListener {
        /**
         * 请求失败时回调
         */
        void onFailed(RpcExecutor executor, String exceptionCode, String exceptionMsg, boolean fromCache);


        /**
         * 网关异常回调
         */
        void onGwException(RpcExecutor executor, int errorCode, String errorMsg);

        /**
         * 请求成功回调
         */
        void onSuccess(RpcExecutor executor, Object model, boolean fromCache);
    }

    /**
     * 在后台线程接收响应数据的回调接口
     */
    public interface OnRpcRunnerListenerForData extends OnRpcRunnerListener {
        public void onDataSuccessAtBg(RpcExecutor executor, Object responseObj);
    }
}
