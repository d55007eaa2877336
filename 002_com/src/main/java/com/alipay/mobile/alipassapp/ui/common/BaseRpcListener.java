/*
 * Turns the RPC runner's success and failure callbacks into two abstract hooks, first checking the
 * runner's stored response for the result code 1509. Both onFailed and onSuccess call
 * handleUpdateResponse. If that shows the update notice, the subclass hook is skipped. Otherwise
 * onRpcFailed or onRpcSucceeded runs. The isRetry flag is not used on either path.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.mobile.alipassapp.logging.ReflectUtil2;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.common.utils.StringUtils;
import com.squareup.wire.Message;

public abstract class BaseRpcListener implements RpcExecutor.OnRpcRunnerListener {

    /**
     * Returns true only when the runner's response is a KabaoCommonResult or wire Message whose
     * resultCode field equals "1509". resultCode and resultView are read by reflection by field
     * name, so the response class must carry fields with those names. A null response or any other
     * type yields false.
     */
    private static boolean handleUpdateResponse(RpcExecutor runner) {
        // 需要升级的返回码特殊处理弹提示框
        boolean isUpdateRequired = false;
        Object response = runner.getResponse();
        if (response != null) {
            boolean isKabaoResponse = response.getClass() != null
                && KabaoCommonResult.class.isAssignableFrom(response.getClass());
            boolean isWireResponse = isKabaoResponse
                || (response.getClass() != null && Message.class.isAssignableFrom(response
                    .getClass()));
            if (isWireResponse) {
                String resultCode = (String) ReflectUtil2.getFieldValue(response, "resultCode");
                String resultView = (String) ReflectUtil2.getFieldValue(response, "resultView");
                isUpdateRequired = response != null
                                   && StringUtils.equals("1509", resultCode);
                if (isUpdateRequired) {
                    RpcUiProcessor rpcUiProcessor = runner.getRpcUiProcessor();
                    // The activity stays null when the processor or its activity is missing.
                    // showUpdateNotice then shows nothing, but true is still returned, so the
                    // subclass hook is skipped either way.
                    Activity activity = (rpcUiProcessor != null && rpcUiProcessor.getActivity() != null) ? rpcUiProcessor
                        .getActivity()
                        : null;
                    NoticeDialogs.showUpdateNotice(activity, resultView);
                }
            }
        }

        return isUpdateRequired;
    }

    @Override
    public void onFailed(RpcExecutor runner, String code, String msg, boolean isRetry) {
        if (!handleUpdateResponse(runner)) {
            this.onRpcFailed(runner, code, msg);
        }
    }

    @Override
    public void onSuccess(RpcExecutor runner, Object result, boolean isRetry) {
        if (!handleUpdateResponse(runner)) {
            this.onRpcSucceeded(result);
        }
    }

    /**
     * rpc请求成功
     * 
     * @param result rpc返回对象
     */
    public abstract void onRpcSucceeded(Object result);

    /**
     * Rpc请求失败
     */
    public abstract void onRpcFailed(RpcExecutor runner, String code, String msg);

}
