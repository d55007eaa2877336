package com.alipay.android.phone.offlinepay;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * <p/>
 * [脱机支付码]NFC相关服务
 */
public abstract class NfcService extends ExternalService {

    /**
     * 查询NFC设备状态
     *
     * @param context 上下文
     */
    public abstract JSONObject queryNfcDeviceStatus(Context context);

    /**
     * 查询APP、卡开通状态
     *
     * @param context 上下文
     * @param appName 支付APP名称
     * @param cardName 卡名称
     */
    public abstract JSONObject queryStatus(Context context, String appName, String cardName);

    /**
     * Does no setup or teardown; implementations need only supply the two query methods.
     */
    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }
}
