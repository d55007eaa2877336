package com.alipay.mobile.socialcardwidget.service;

/**
 * 删除或者不再关注接口数据请求的结果回调监听。
 */
public interface FeedDetailControlRpcService$OnRpcResultBackListener {
    /**
     * 接口请求成功。
     * @param result
     * @param resultList
     */
    void onRpcResultBackSuccessed(String result, Object resultList);

    /**
     * 接口调用失败。
     * @param result
     * @param bizCode
     * @param msg
     */
    void onRpcResultBackFailed(String result, int bizCode, String msg);
}
