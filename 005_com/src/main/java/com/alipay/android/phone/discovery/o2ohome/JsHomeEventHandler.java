/*
 * Handles template element events by parsing the event's "param" string as JSON and acting only on
 * an "openUrl" action, which opens its url with the event tag appended. It returns true only in
 * that case and false for anything else, including every asynchronous event.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.phone.discovery.o2ohome.util.OpenPageHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 模板事件CallBack
 */
public class JsHomeEventHandler implements TElementEventHandler {

    private static final String TAG = "JsHomeEventHandler";

	@Override
	public boolean onEvent(EventType type, String tag, JSONObject args, Object target) {
        LoggerFactory.getTraceLogger().debug(TAG, "TElementEventHandler.onEvent");

		if (args == null || !args.containsKey("param")) {
			return false;
		}

	    String param = args.getString("param");
        LoggerFactory.getTraceLogger().debug(TAG, "eventHandler: " + param);
        JSONObject paramJO = JSONObject.parseObject(param);
        if (paramJO == null || !paramJO.containsKey("action")) {
            return false;
        }

        String action = paramJO.getString("action");
        // 普通页面跳转
        if (TextUtils.equals("openUrl", action)) {
			String url = paramJO.getString("url");
			if(!TextUtils.isEmpty(tag)){
				// The tag is appended as-is: url "page?from=" with tag "home" opens
				// "page?from=home".
				url+=tag;
			}
			OpenPageHelper.goUrl(url);
			return true;
		}

	    return false;
	}

	@Override
	public boolean onAsyncEvent(EventType type, String tag, ITemplateClickCallback cb) {
		// No asynchronous events are handled.
		return false;
	}

	@Override
	public String onGetCustomAttr(Object node, String name) {
		// This page defines no custom attribute, so every name gets "0", as other handlers answer.
		return "0";
	}
}
