/*
 * Receives the finished payment result as one JSON object.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;

/**
 * 支付结果回调
 */
interface PayResultListener {
    void onResult(JSONObject payResult);
}
