/*
 * Receives the JSON payload that describes a payment's outcome.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;

interface PayResultCallback {
	void onPayResult(JSONObject payResultObject);
}
