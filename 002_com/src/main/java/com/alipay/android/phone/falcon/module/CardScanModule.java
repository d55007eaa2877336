/*
 * Describes one scan page: scan and UI mode, page number, and the strategy and algorithm settings.
 * Parsing hands the nested JSON objects to StrategyModule and AlgorithmModule.
 */
package com.alipay.android.phone.falcon.module;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardScanModule implements Serializable {

	public static final int MAX_UI_TYPE = 3;

	public int scanMode;
	public int uiMode;
	public int pageNum;

	public StrategyModule strategyModule;
	public AlgorithmModule algorithmModule;

	public CardScanModule() {
		scanMode = 0;
		uiMode = 1;
		strategyModule = new StrategyModule();
		algorithmModule = new AlgorithmModule();
	}

	public static CardScanModule parse(JSONObject json) {
		CardScanModule module = new CardScanModule();
		if (json == null) {
			return null;
		}

		module.scanMode = 0;
		JSONArray array = json.optJSONArray("uiType");
		module.uiMode = 0;
		module.pageNum = json.optInt("page");

		// uiMode becomes the first uiType entry not above MAX_UI_TYPE. For [5, 2, 1] it is 2. With
		// no array, or no such entry, it stays 0.
		for (int i = 0; array != null && i < array.length(); i++) {
			if (array.optInt(i) <= MAX_UI_TYPE) {
				module.uiMode = array.optInt(i);
				break;
			}
		}

		// Each nested parse returns null when its key is absent, so these fields may be null after
		// parsing, replacing the constructor's objects.
		module.strategyModule = StrategyModule.parse(json.optJSONObject("strategy"));
		module.algorithmModule = AlgorithmModule.parse(json.optJSONObject("algr"));

		return module;
	}
}
