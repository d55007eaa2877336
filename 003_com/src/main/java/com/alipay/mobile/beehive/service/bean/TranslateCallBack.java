package com.alipay.mobile.beehive.service.bean;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobilesearch.biz.translate.response.TranslateRpcResult;

/**
 * 翻译Rpc回调接口
 */
public interface TranslateCallBack {

    /**
     * rpc解析成功回调
     */
    void onSuccess(TranslateRpcResult result);

    /**
     * rpc服务端返回参数失败回调
     */
    void onFail(TranslateRpcResult result);

    /**
     * rpc调用异常回调
     */
    void onException(Exception exception, RpcTask rpcTask);

}
