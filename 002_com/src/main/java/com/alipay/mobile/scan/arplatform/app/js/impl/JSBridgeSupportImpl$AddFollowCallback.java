package com.alipay.mobile.scan.arplatform.app.js.impl;

/** 
 * 商家号关注
 */
public interface JSBridgeSupportImpl$AddFollowCallback {
    /**
     * 关注完成时的回调
     * @param isFollow 关注结果
     * @param errorString 失败时的错误信息
     */
    public void onFinish(boolean isFollow, String errorString);
}
