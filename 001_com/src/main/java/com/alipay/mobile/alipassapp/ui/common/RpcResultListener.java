/*
 * Base RPC listener that screens every success and failure for a result code of 1509 before the
 * subclass sees it. When that code is found, an update notice is shown and neither onRpcSuccess
 * nor onRpcFailure runs. Otherwise the success value, or the failure code and message, go to the
 * subclass unchanged.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.mobile.alipassapp.util.ReflectUtil;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.common.utils.StringUtils;
import com.squareup.wire.Message;

/**
 * 统一处理默认情况
 * 
 */
public abstract class RpcResultListener implements OnRpcRunnerListener {

    public abstract void onRpcFailure(RpcExecutor executor, String code, String message);

    public abstract void onRpcSuccess(Object result);

    /**
     * 统一处理升级错误
     */
    private static boolean handleKnownError(RpcExecutor executor) {
        // The check reads the executor's stored response, not the result argument passed to
        // onSuccess.
        Object object = executor.getResponse();

        if (null == object) { // invalid
            return false;
        }

        // 非通用 result 和 wire 类，无法处理，交给子类处理
        boolean isCommonResult = KabaoCommonResult.class.isAssignableFrom(object.getClass());
        boolean isWire = false;
        isWire = Message.class.isAssignableFrom(object.getClass());

        // 忽略没有 resultCode 和 resultView 的 result
        if (!isCommonResult && !isWire) {
            // Only KabaoCommonResult subclasses and wire messages are read, since resultCode and
            // resultView are fetched by name through reflection.
            return false;
        }

        String resultCode = (String) ReflectUtil.getFieldValue(object, "resultCode");
        String resultView = (String) ReflectUtil.getFieldValue(object, "resultView");

        // Only an exact string match on resultCode triggers the notice.
        if (null != object && StringUtils.equals("1509", resultCode)) {
            Activity activity = null;
            RpcUiProcessor processor = executor.getRpcUiProcessor();
            // The activity stays null when the executor has no UI processor or the processor has
            // no activity, and showUpdateNotice then receives that null.
            if ((null != processor) && (null != processor.getActivity())) {
                activity = processor.getActivity();
            }
            PassDialogs.showUpdateNotice(activity, resultView);
            return true;
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public void onSuccess(RpcExecutor arg0, Object arg1, boolean arg2) {
        if (handleKnownError(arg0)) { // just ignore it
            return;
        }
        onRpcSuccess(arg1);
    }

    /** {@inheritDoc} */
    @Override
    public void onFailed(RpcExecutor arg0, String arg1, String arg2, boolean arg3) {
        if (handleKnownError(arg0)) { // just ignore it
            return;
        }
        onRpcFailure(arg0, arg1, arg2);
    }

}
