/*
 * Holds the quit time and dialog interval. The defaults 3 and 70 apply only to directly
 * constructed objects.
 */
package com.alipay.android.phone.falcon.module;

import java.io.Serializable;

import org.json.JSONObject;

public class StrategyModule implements Serializable {
	public int quitTime;
	public int dialogIntervalTime;

	public StrategyModule() {
		quitTime = 3;
		dialogIntervalTime = 70;
	}

	public static StrategyModule parse(JSONObject json) {
		StrategyModule module = new StrategyModule();

		if (json == null) {
			return null;
		}

		module.quitTime = json.optInt("qTime");
		int intervalTime = json.optInt("dlgIntv");
		// The raw interval is offset, then doubled. dlgIntv 10 gives (10+5)*2 = 30, and a missing
		// key gives 10.
		module.dialogIntervalTime = (intervalTime + 5) * 2;
		return module;
	}
}
