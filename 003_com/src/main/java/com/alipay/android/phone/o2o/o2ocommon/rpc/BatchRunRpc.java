/*
 * Runs a group of RPC executors as one batch, either all at once or one after another, and reports
 * one combined result. Callers add models with addRpcModel, set an OnBatchRpcListener, then call
 * runParallel or runSerial, which registers the batch as listener on the executors. Each executor
 * callback marks its ResultWrap as finished and re-checks the batch. That check either starts the
 * next serial step or, once the batch is decided, hands the whole list to the batch listener and
 * empties it.
 */
package com.alipay.android.phone.o2o.o2ocommon.rpc;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;

import java.util.ArrayList;
import java.util.List;

public class BatchRunRpc implements RpcExecutor.OnRpcRunnerListener {
    private List<ResultWrap>   mRetList;
    private OnBatchRpcListener mOnBatchRpcListener;
    private boolean            mSerialExecute = false;
    private boolean            mExitOnFaild   = false;

    public BatchRunRpc() {
        mRetList = new ArrayList();
    }

    /**
     * Detaches every executor except the given one. clearListener also cancels that executor's
     * RPC, so late replies no longer reach this batch. Passing null detaches all of them.
     */
    private void cancelAllRpc(ResultWrap except) {
        for (int i = 0; i < this.mRetList.size(); ++i) {
            ResultWrap wrap = this.mRetList.get(i);
            if (wrap != except) {
                wrap.mExecutor.clearListener();
            }
        }
    }

    /**
     * With exit-on-fail set, the first finished failure ends the batch at once. Otherwise the
     * batch waits until every entry is finished and reports success only if all succeeded. For
     * example, with three entries, the second failed and exit-on-fail off, nothing is reported
     * until the third finishes, and then doFinish(false) runs.
     */
    private void checkParallelFinished() {
        boolean allFinished = true;
        boolean allSuccess = true;

        for (int i = 0; i < this.mRetList.size(); ++i) {
            ResultWrap wrap = this.mRetList.get(i);
            allFinished = allFinished && wrap.mFinished;
            if (wrap.mFinished) {
                allSuccess = allSuccess && wrap.mSuccess;
                if (!wrap.mSuccess && this.mExitOnFaild) {
                    this.cancelAllRpc(wrap);
                    this.doFinish(false);
                    return;
                }
            }
        }

        if (allFinished) {
            this.doFinish(allSuccess);
        }

    }

    private void checkRpcFinished() {
        if (this.mSerialExecute) {
            this.checkSerialFinished();
        } else {
            this.checkParallelFinished();
        }

    }

    /**
     * Walks the entries in order. The first unfinished entry is started and the check stops there,
     * and a finished failure ends the batch with false. With A, B and C, after A succeeds this
     * starts B. True is reported only once all three have succeeded.
     */
    private void checkSerialFinished() {
        for (int i = 0; i < this.mRetList.size(); ++i) {
            ResultWrap wrap = this.mRetList.get(i);
            if (!wrap.mFinished) {
                this.executorStartRun(wrap);
                return;
            }

            if (!wrap.mSuccess) {
                this.doFinish(false);
                return;
            }
        }

        this.doFinish(true);
    }

    /**
     * The listener receives the live list, which is cleared as soon as it returns, so a listener
     * that needs the results later must copy them.
     */
    private void doFinish(boolean success) {
        if (this.mOnBatchRpcListener != null) {
            this.mOnBatchRpcListener.onResultList(success, this.mRetList);
        }

        this.mRetList.clear();
        this.mSerialExecute = false;
    }

    private void executorStartRun(ResultWrap wrap) {
        if (this.mSerialExecute) {
            wrap.mExecutor.setListener(this);
            wrap.mExecutor.run();
        }

    }

    /**
     * An Activity or a support Fragment binds the executor to that page. Anything else, including
     * null, uses the constructor without a page.
     */
    public ResultWrap addRpcModel(BaseRpcModel rpcModel, BaseRpcResultProcessor processor, Object page) {
        ResultWrap wrap = new ResultWrap();
        wrap.mRpcModel = rpcModel;
        if (page instanceof Activity) {
            wrap.mExecutor = new RpcExecutor(rpcModel, (Activity) page);
        } else if (page instanceof Fragment) {
            wrap.mExecutor = new RpcExecutor(rpcModel, (Fragment) page);
        } else {
            wrap.mExecutor = new RpcExecutor(rpcModel);
        }

        wrap.mExecutor.setRpcResultProcessor(processor);
        this.mRetList.add(wrap);
        return wrap;
    }

    public ResultWrap addRpcModel(BaseRpcModel rpcModel, Object page) {
        ResultWrap wrap = new ResultWrap();
        wrap.mRpcModel = rpcModel;
        if (page instanceof Activity) {
            wrap.mExecutor = new RpcExecutor(rpcModel, (Activity) page);
        } else if (page instanceof Fragment) {
            wrap.mExecutor = new RpcExecutor(rpcModel, (Fragment) page);
        } else {
            wrap.mExecutor = new RpcExecutor(rpcModel);
        }

        this.mRetList.add(wrap);
        return wrap;
    }

    public void onDestroy() {
        this.cancelAllRpc((ResultWrap) null);
        this.mRetList.clear();
        this.mOnBatchRpcListener = null;
    }

    /**
     * Finds the entry by executor identity. mSuccess stays false, so the entry counts as a
     * failure.
     */
    @Override
    public void onFailed(RpcExecutor executor, String exceptionCode, String errorMsg, boolean fromCache) {
        for (int i = 0; i < this.mRetList.size(); ++i) {
            ResultWrap wrap = this.mRetList.get(i);
            if (wrap.mExecutor == executor) {
                wrap.mFinished = true;
                wrap.mExceptionCode = exceptionCode;
                wrap.mErrorMsg = errorMsg;
                wrap.mFromCache = fromCache;
                wrap.isGwError = false;
                break;
            }
        }

        this.checkRpcFinished();
    }

    /**
     * The int gateway code is stored as text. isGwError separates this case from failures reported
     * through onFailed.
     */
    @Override
    public void onGwException(RpcExecutor executor, int resultCode, String errorMsg) {
        for (int i = 0; i < this.mRetList.size(); ++i) {
            ResultWrap wrap = this.mRetList.get(i);
            if (wrap.mExecutor == executor) {
                wrap.mFinished = true;
                wrap.mExceptionCode = String.valueOf(resultCode);
                wrap.mErrorMsg = errorMsg;
                wrap.isGwError = true;
                break;
            }
        }

        this.checkRpcFinished();
    }

    @Override
    public void onSuccess(RpcExecutor executor, Object response, boolean fromCache) {
        for (int i = 0; i < this.mRetList.size(); ++i) {
            ResultWrap wrap = this.mRetList.get(i);
            if (wrap.mExecutor == executor) {
                wrap.mResponse = response;
                wrap.mSuccess = true;
                wrap.mFinished = true;
                wrap.mFromCache = fromCache;
                break;
            }
        }

        this.checkRpcFinished();
    }

    /**
     * Starts every executor at once. With an empty list nothing runs and the listener is never
     * called.
     */
    public void runParallel(boolean exitOnFaild) {
        this.mSerialExecute = false;
        this.mExitOnFaild = exitOnFaild;

        for (int i = 0; i < this.mRetList.size(); ++i) {
            ResultWrap wrap = this.mRetList.get(i);
            wrap.mExecutor.setListener(this);
            wrap.mExecutor.run();
        }

    }

    /**
     * Starts only the first entry. Each later entry is started from checkSerialFinished after the
     * one before it succeeds. An empty list does nothing.
     */
    public void runSerial() {
        if (!this.mRetList.isEmpty()) {
            this.mSerialExecute = true;
            this.mExitOnFaild = true;
            this.executorStartRun(this.mRetList.get(0));
        }

    }

    public void setListener(OnBatchRpcListener listener) {
        this.mOnBatchRpcListener = listener;
    }

    public interface OnBatchRpcListener {
        void onResultList(boolean success, List<ResultWrap> resultList);
    }

    public class ResultWrap {
        public String mErrorMsg;
        public String mExceptionCode;
        public RpcExecutor mExecutor;
        public boolean mFinished;
        public boolean mFromCache;
        public Object mResponse;
        public BaseRpcModel mRpcModel;
        public boolean mSuccess = false;
        public boolean isGwError = false;

        /**
         * Both flags start false, because mSuccess is set to false before this body runs.
         */
        public ResultWrap() {
            this.mFinished = this.mSuccess;
            this.mFromCache = this.mSuccess;
        }
    }
}
