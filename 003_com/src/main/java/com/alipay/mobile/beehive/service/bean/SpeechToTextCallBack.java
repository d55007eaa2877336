package com.alipay.mobile.beehive.service.bean;

import com.alipay.mobile.beehive.rpc.RpcTask;

/**
 * 语音转文字RPC回调接口，供外部业务使用
 */
public interface SpeechToTextCallBack {

    /**
     * rpc解析成功回调
     */
    void onSuccess(SpeedToTextRpcResult result);

    /**
     * rpc服务端返回参数失败回调
     */
    void onFail(SpeedToTextRpcResult result);

    /**
     * rpc调用异常回调
     */
    void onException(Exception exception, RpcTask rpcTask);


}
