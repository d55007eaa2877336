/*
 * Reports the result of the PresentPassNewModel request, whose response is a PresentPassResult, to
 * a PresentResultListener: success and failed responses go to onResult, gateway exceptions to
 * onError.
 */
package com.alipay.mobile.alipassapp.ui.list;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PresentPassResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class PresentPassPbListener extends BaseRpcListener {
    final PresentResultListener listener;
    final boolean needRefresh;
    final PassPresenter outer;

    PresentPassPbListener(PassPresenter passPresenter,
                        PresentResultListener presentResultListener, boolean needRefresh) {
        this.outer = passPresenter;
        this.listener = presentResultListener;
        this.needRefresh = needRefresh;
    }

    @Override
    public final void onRpcFailed(RpcExecutor executor, String code, String msg) {
        // On failure the response is taken from the executor; if it is null, or there is no
        // listener, the failure is not reported.
        PresentPassResult alipassPresentPassResult = (PresentPassResult) executor.getResponse();
        if (this.listener != null && alipassPresentPassResult != null) {
            this.listener.onResult(alipassPresentPassResult.success,
                    alipassPresentPassResult.resultCode, alipassPresentPassResult.resultDesc,
                    alipassPresentPassResult.resultView, this.needRefresh);
        }
    }

    @Override
    public final void onRpcSucceeded(Object obj) {
        // A successful call may still carry success false in the result, and that flag is handed
        // on unchanged.
        PresentPassResult alipassPresentPassResult = (PresentPassResult) obj;
        if (this.listener != null) {
            this.listener.onResult(alipassPresentPassResult.success,
                    alipassPresentPassResult.resultCode, alipassPresentPassResult.resultDesc,
                    alipassPresentPassResult.resultView, this.needRefresh);
        }
    }

    /**
     * The int code is converted with String.valueOf before it reaches onError.
     */
    public final void onGwException(RpcExecutor rpcExecutor, int code, String msg) {
        if (this.listener != null) {
            this.listener.onError(String.valueOf(code), msg);
        }
    }
}
