/*
 * Wraps one beehive RpcRunner call for one RPC model and forwards its outcome to one
 * OnRpcRunnerListener. run builds the runner on first use, adds page headers and starts it. The
 * inherited subscriber callbacks then pass success, failure, exception or cache results to the
 * listener. They do so only while a listener is set and the subscriber's sequence id matches the
 * runner's. Successful network replies are timed from the start of run and written to the
 * performance monitor log.
 */
package com.alipay.android.phone.o2o.o2ocommon.rpc;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.beehive.rpc.model.OverflowConfig;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;

import java.lang.ref.WeakReference;

public class RpcExecutor<ResultType> extends RpcSubscriber<ResultType> { 
    private BaseRpcResultProcessor               mBaseRpcResultProcessor;
    private WeakReference<Activity> mPageWindow;
    private BaseRpcModel                   mRpcModel;
    private RpcRunner                      mRpcRunner;
    /**
     * Keeps the listener reachable while it is set. Callbacks read it only through mWeakListener.
     */
    private OnRpcRunnerListener            mStrongListener;
    private WeakReference<OnRpcRunnerListener> mWeakListener;
    // 记录客户端耗时的差值
    private long   mRpcElapsedTime = 0L;
    /**
     * Set by run and reset to 0 after a report, so 0 means no timing is pending.
     */
    private long   mRpcStartTime = 0L;
    private boolean                        needThrowFlowLimit = true;

    @Deprecated
    public RpcExecutor(BaseRpcModel rpcModel) {
        mRpcModel = rpcModel;
    }

    public RpcExecutor(BaseRpcModel rpcModel, Activity page) {
        super(page);
        mRpcModel = rpcModel;
        mPageWindow = new WeakReference<>(page);
    }

    /**
     * The activity is read from the fragment now. If getActivity returns null here, run later
     * skips the page header and monitor.
     */
    public RpcExecutor(BaseRpcModel rpcModel, Fragment fragment) {
        super(fragment);
        mRpcModel = rpcModel;
        if(fragment != null){
            mPageWindow = new WeakReference<Activity>(fragment.getActivity());
        }
    }

    /**
     * Reports only when a start time, an elapsed time and a result all exist. Param2 is the time
     * to the success callback, and param3 is the time until now, which includes the listener's
     * work. Example: start at 1000 ms, success at 1250 ms and listener done at 1280 ms give 250
     * and 280. An elapsed time of 0 ms skips the report.
     */
    private void commitNetworkPerform(ResultType resultType) {
        if (mRpcStartTime > 0L 
                && mRpcElapsedTime > 0L
                && resultType != null) {
            Performance localPerformance = new Performance();
            localPerformance.setSubType("O2O_Perform_Network");
            localPerformance.setParam1(resultType.getClass().getSimpleName());
            localPerformance.setParam2(String.valueOf(mRpcElapsedTime));
            long uptimeMillis = SystemClock.uptimeMillis() - mRpcStartTime;
            localPerformance.setParam3(String.valueOf(uptimeMillis));

            LoggerFactory.getMonitorLogger().performance(
                    PerformanceID.MONITORPOINT_PERFORMANCE, localPerformance);

            if (CommonUtils.isDebug) {
                LogCatLog.d("UEO", "rpcResultType:" + resultType.getClass().getSimpleName()
                        + " clientTime:" + mRpcElapsedTime);
            }
            mRpcElapsedTime = 0L;
            mRpcStartTime = 0L;
        }
    }

    /**
     * Slow network is checked before general network errors. Without a UI processor, those cases
     * and the fallback all return an empty string. Overflow takes the description from the
     * exception's overflow config.
     */
    private String getErrorMsg(Exception exception) {
        if (RpcUtil.isNetworkSlow(exception)) {
            if (getRpcUiProcessor() == null) {
                return "";
            }
            return getRpcUiProcessor().getNetErrorSlowText();
        }
        if (RpcUtil.isNetworkException(exception)) {
            if (getRpcUiProcessor() == null) {
                return "";
            }
            return getRpcUiProcessor().getNetErrorText();
        }
        if (RpcUtil.isOverflowException(exception)) {
            return OverflowConfig
                .fromRpcException((RpcException) exception).desc;
        }
        if (getRpcUiProcessor() == null) {
            return "";
            
        }
        return getRpcUiProcessor().getWarnText();
    }

    /**
     * Reads the weak reference under the same lock that setListener and clearListener use. Null
     * means no listener.
     */
    private OnRpcRunnerListener getSafeListener() {
    	OnRpcRunnerListener localOnRpcRunnerListener = null;
        synchronized (this) {
            if (this.mWeakListener != null) {
                localOnRpcRunnerListener = this.mWeakListener.get();
            }
        }
		return localOnRpcRunnerListener;
    }

    /**
     * Wraps the bare code in an RpcException with an empty message, so the int codes passed to
     * onGwException can be classified with RpcUtil.
     */
    public static boolean isNetworkException(int resultCode) {
        return RpcUtil.isNetworkException(new RpcException(resultCode, ""));
    }

    public static boolean isOverflowException(int resultCode) {
        return RpcUtil.isOverflowException(new RpcException(resultCode, ""));
    }

    /**
     * Callbacks are forwarded only when this subscriber's sequence id equals the runner's. Before
     * a runner exists, the id is compared with an empty string.
     */
    private boolean matchSequenceId() {
        String sequenceId;
        if (mRpcRunner != null) {
            sequenceId = mRpcRunner.getSequenceId();
        } else {
            sequenceId = "";
        }
        return StringUtils.equals(getSequenceId(), sequenceId);
    }

    /**
     * Cancels the running call first, then drops both listener references, so later callbacks find
     * no listener and are ignored.
     */
    public void clearListener() {
        cancelRpc();
        synchronized (this) {
            mStrongListener = null;
            mWeakListener = null;
        }
    }

    public Object getRequest() {
        if (mRpcModel == null) {
            return null;
        }
        return mRpcModel.getRequest();
    }

    public Object getResponse() {
        if (mRpcModel == null) {
            return null;
        }
        return mRpcModel.getResponse();
    }

    /**
     * A cache failure is reported as a failure from cache with an empty code and message.
     */
    @Override
    protected void onCacheFail() {
        OnRpcRunnerListener listener = this.getSafeListener();
        if (listener != null && matchSequenceId()) {
            listener.onFailed(this, "", "", true);
        }
    }

    @Override
    protected void onCacheSuccess(ResultType data) {
        super.onCacheSuccess(data);
        OnRpcRunnerListener listener = this.getSafeListener();
        if (listener != null && matchSequenceId()) {
            listener.onSuccess(this, data, true);
        }
    }

    /**
     * Only listeners that implement OnRpcRunnerListenerForData get this callback. Plain listeners
     * are skipped.
     */
    @Override
    protected void onDataSuccessAtBg(ResultType data) {
        OnRpcRunnerListener listener = this.getSafeListener();
        if(listener instanceof OnRpcRunnerListenerForData && matchSequenceId()){
            ((OnRpcRunnerListenerForData)listener).onDataSuccessAtBg(this, data);
        }
    }

    /**
     * An exception that is not an RpcException is reported with code 0. The listener is still
     * called after a rethrow.
     */
    @Override
    protected void onException(Exception exception, RpcTask task) {
        super.onException(exception,task);

        boolean overFlow = false;
        int resultCode = 0;
        if (exception instanceof RpcException) {
            RpcException rpcException = (RpcException) exception;
            resultCode = rpcException.getCode();
            overFlow = RpcUtil.isOverflowException(rpcException);
        }

        // The rethrow happens only when the task's loading mode is UNAWARE, the error is an
        // overflow and needThrowFlowLimit is set.
        boolean overFlowUnaware = (task.getRunConfig().loadingMode == LoadingMode.UNAWARE)
                && overFlow;
        if (overFlowUnaware && needThrowFlowLimit) {
            throwExceptionAtBg((RpcException) exception);
        }

        OnRpcRunnerListener listener = getSafeListener();
        if (listener != null && matchSequenceId()) {
            listener.onGwException(this, resultCode, getErrorMsg(exception));
        }
    }

    /**
     * Throws the flow-limit error on an RPC background thread, where the uncaught-exception handler
     * shows the gateway's limit notice.
     */
    protected void throwExceptionAtBg(final RpcException exception) {
        RpcUtil.executeInBgThread(new Runnable() {
            @Override
            public void run() {
                throw exception;
            }
        });
    }

    @Override
    protected void onFail(ResultType data) {
        // The code and message come from the model, not from the data. Nothing is reported when
        // the model is null.
        OnRpcRunnerListener listener = this.getSafeListener();
        if (listener != null && mRpcModel != null && matchSequenceId()) {
            listener.onFailed(this, mRpcModel.getResultCode(), mRpcModel.getResultDesc(), false);
        }
    }

    @Override
    protected void onSuccess(ResultType data) {
        OnRpcRunnerListener listener = this.getSafeListener();
        if (listener != null && matchSequenceId()) {
            // Elapsed time is taken before the listener runs, so it leaves out the listener's
            // work. commitNetworkPerform then reports the timing and clears it.
            mRpcElapsedTime = SystemClock.uptimeMillis() - mRpcStartTime;
            listener.onSuccess(this, data, false);
            commitNetworkPerform(data);
        }
    }

    /**
     * A null model makes this a no-op. The runner is built on the first call and reused after
     * that, so a result processor set after the first run has no effect.
     */
    public void run() {
        if (mRpcModel == null) {
            return;
        }
        mRpcStartTime = SystemClock.uptimeMillis();
        if (mRpcRunner == null) {
            if (mBaseRpcResultProcessor == null) {
                mRpcRunner = new RpcRunner(mRpcModel.getRpcRunConfig(), mRpcModel, this);
            } else {
                mRpcRunner = new RpcRunner(mRpcModel.getRpcRunConfig(), mRpcModel, this, this.mBaseRpcResultProcessor);
            }
        }

        // The page id header and DtLogMonitor are added only while the page's activity is still
        // referenced.
        if(mPageWindow != null && mPageWindow.get() !=null){
            mRpcModel.addRpcHeader("pagets", SpmMonitorWrap.getMiniPageId(mPageWindow.get()));

            if (CommonUtils.isDebug){LoggerFactory.getTraceLogger().debug("AlipayUtils","setDtLogMonitorByReflect mRpcModel:"+mRpcModel+" mPageWindow:"+mPageWindow.get());}

            mRpcModel.setDtLogMonitorByReflect(DtLogUtils.getDtLogMonitor(mPageWindow.get()));// 塞入DtLogMonitor对象(DT消息通道)

        }
        
        // Clears the model's previous response before the new start.
        mRpcModel.resetResponse();

        mRpcRunner.start();
    }

    /**
     * Stores both references. Passing null makes getSafeListener return null.
     */
    public void setListener(OnRpcRunnerListener listener) {
        synchronized (this) {
            mStrongListener = listener;
            mWeakListener = new WeakReference<OnRpcRunnerListener>(listener);
        }
    }
    
	/** 设置出现流控错误时是否抛出处理 */
    public RpcExecutor setNeedThrowFlowLimit(boolean needThrowFlowLimit) {
        this.needThrowFlowLimit = needThrowFlowLimit;
        return this;
    }
    
	public void setRpcResultProcessor(BaseRpcResultProcessor rpcResultProcessor) {
		this.mBaseRpcResultProcessor = rpcResultProcessor;
	}

    /**
     * onFailed carries business and cache failures with a string code. onGwException carries
     * exceptions from the call with the int code.
     */
    public interface OnRpcRunnerListener {
        void onFailed(RpcExecutor rpcExecutor, String exceptionCode, String erroMsg,
                             boolean isCache);

        void onGwException(RpcExecutor rpcExecutor, int rpcResultCode, String erroMsg);

        void onSuccess(RpcExecutor rpcExecutor, Object response, boolean isCache);
    }

    public interface OnRpcRunnerListenerForData extends OnRpcRunnerListener {
        void onDataSuccessAtBg(RpcExecutor rpcExecutor, Object response);
    }

}
