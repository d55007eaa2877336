package com.alipay.mobile.framework.service.ext.card;

/**
 * 快捷卡操作结果回调
 */
public interface NewExpressCardCallbackV2 {

    /**
     * 结果回调
     * @param select_online 结果标志位
     * @param bankName 银行信息
     */
    public void callback(boolean select_online,String bankName);
}
