package com.alipay.mobile.framework.service.ext.card;

/**
 * 快捷卡操作结果回调
 */
public interface NewExpressCardCallback {
    /**
     * 结果回调
     * @param select_online 结果标志位
     */
    public void callback(boolean select_online);
}
