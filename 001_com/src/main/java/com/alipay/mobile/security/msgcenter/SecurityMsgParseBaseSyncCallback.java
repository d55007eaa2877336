package com.alipay.mobile.security.msgcenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析biz中所有子消息，并调用onParamsParsed方法
 *
 */
public abstract class SecurityMsgParseBaseSyncCallback implements ISyncCallback {
	private String TAG = "SecurityMsgParseBaseSyncCallback";
	
	/**
	 * Never returns null. Each "pl" field holds JSON text that is parsed again, and every value is
	 * stored as a string. For example, [{"pl":"{\"a\":1}"}] gives one Bundle with a="1". A JSON
	 * error keeps the bundles parsed before it.
	 */
	public List<Bundle>parseMessage(String msgData){
		LoggerFactory.getTraceLogger().info(TAG, "[parseMessage]" + msgData);
		List<Bundle> bundleList = new ArrayList<Bundle>();
		try {
			JSONArray jsonArray = JSONArray.parseArray(msgData);
			for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String tmpData = jsonObject.getString("pl");
				JSONObject paramsJson = JSONObject.parseObject(tmpData);
				if (paramsJson == null) {
					continue;
				}
				Bundle bundle = new Bundle();
				for (String key : paramsJson.keySet()) {
					String value = paramsJson.getString(key);
					bundle.putString(key, value);
				}
				bundleList.add(bundle);
			}
		} catch (JSONException e) {
			LoggerFactory.getTraceLogger().warn(TAG, "sync消息解析出现Json异常！");
		}
		return bundleList;
	}

	public abstract void onParamsParsed(String biz, Bundle bundle);
}
