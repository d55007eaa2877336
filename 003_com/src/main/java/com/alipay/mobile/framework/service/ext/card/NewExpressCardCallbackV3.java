package com.alipay.mobile.framework.service.ext.card;

import android.os.Bundle;

/**
 * 快捷卡操作结果回调
 */
public interface NewExpressCardCallbackV3 {

    /**
     * 结果回调
     * @param result 返回带有信息的bundle
     */
    public void callback(Bundle result);
}
