/*
 * Callback through which the collected card results are returned as a JSON object.
 */
package com.alipay.android.phone.falcon.cardmanager;

import com.alibaba.fastjson.JSONObject;

public interface CardManagerCallBack
{
	/**
	 * 把采集到的信息返回给H5
	 */
	public abstract void onResult(JSONObject p_bizResult);
}
