/*
 * Prepares the intent for the "everywhere" group: a fixed home type "default", a default hot word
 * when none is given, and a JSON filter built from the "content_type" and "city_code" extras, each
 * of which is also saved per user under the "everywhere" scope.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.app.Application;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.SearchParamsBase;
import com.alipay.android.phone.globalsearch.heat.ClientArgsDb;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Comment 全网搜
 */
public final class EverywhereHandler extends SearchParamsBase {

	@Override
	public void parseIntent(Intent intent){
		intent.putExtra("homeType",
				"default");
		// A hot word already in the intent is kept.
		if (!intent.hasExtra(HOT_WORD_KEY)) {
			intent.putExtra(HOT_WORD_KEY,
					"advice_hotword_daowei");
		}
        Application appContext = AlipayApplication.getInstance().getApplicationContext();
        String clientId = SearchUtils.getUserIdOrNologin();
        JSONObject filerArgs = new JSONObject();
		String contentType = "content_type";
		if (intent.hasExtra(contentType)) {
			try {
				String value = intent.getStringExtra(contentType);
				// A null value leaves the key out of the JSON, since org.json's put removes the
				// mapping for null; saveArg is still called with it.
				filerArgs.put(contentType, value);
                ClientArgsDb.getInstance(appContext, clientId).saveArg("everywhere", contentType, value);
			} catch (JSONException e) {
				// If put throws, the saveArg after it in the same try is skipped.
				LogCatLog.printStackTraceAndMore(e);
			}
		}
		String cityCodeName = "city_code";
		if (intent.hasExtra(cityCodeName)) {
			try {
				String value = intent.getStringExtra(cityCodeName);
				filerArgs.put(cityCodeName, value);
                ClientArgsDb.getInstance(appContext, clientId).saveArg("everywhere", cityCodeName, value);
			} catch (JSONException e) {
				LogCatLog.printStackTraceAndMore(e);
			}
		}
		// Always set; with neither extra present it is "{}".
		intent.putExtra(FILTER_ARGS_KEY,
				filerArgs.toString());
	}

	@Override
	public void dispose() {
	}

}
