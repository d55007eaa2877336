/*
 * Turns a JSON string into scan settings plus a list of CardScanModule entries.
 * CardScanModule.parse converts each selected array element. Any unusable input makes the whole
 * result null rather than partly filled.
 */
package com.alipay.android.phone.falcon.module;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardScanItems implements Serializable {
	public String f;
	public String cardType;
	public String token;
	public String sceneCode;
	public int bioType;
	public int screenMode;
	public int showEduDlg;
	public ArrayList modules = null;

	public CardScanItems() {
		f = "";
		sceneCode = "";
		cardType = "";
		token = "";
		bioType = 109;
		screenMode = 0;
		showEduDlg = 0;
		modules = new ArrayList();
	}

	public static CardScanItems parse(String jsonStr) {
		CardScanItems items = new CardScanItems();
		JSONObject json = null;

		// Malformed JSON leaves json null, so the method returns null instead of throwing.
		try {
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.getMessage();
		}

		if (json == null) {
			return null;
		}

		items.cardType = json.optString("cardType");
		
		items.f = json.optString("f");
		items.token = json.optString("token");
		items.bioType = json.optInt("bioType");
		items.sceneCode = json.optString("sceneCode");
		items.screenMode = json.optInt("scrMode");
		items.showEduDlg = json.optInt("showEduDlg");

		JSONArray array = null;
		array = json.optJSONArray("modules");
		// A missing or empty modules array rejects the whole input before any page fields are
		// read.
		if (array == null || array.length() == 0) {
			return null;
		}

		int length = array.length();
		int iLoop = 0;
		// When both page fields are present, reading starts at index pageNum-1 and takes
		// totalPageNum elements. For example, pageNum 2 and totalPageNum 2 read indices 1 and 2.
		// Otherwise every element is read from index 0.
		if (!json.isNull("pageNum") && !json.isNull("totalPageNum")) {
			try {
				iLoop = json.getInt("pageNum") - 1;
				length = json.getInt("totalPageNum");
			} catch (JSONException e) {
				e.getMessage();
			}
		}

		for (int i = 0; i < length; ++i) {
			// optJSONObject returns null past the end of the array or for a non-object entry.
			// CardScanModule.parse then returns null, so such slots are skipped.
			JSONObject moduleElement = array.optJSONObject(iLoop++);
			CardScanModule module = CardScanModule.parse(moduleElement);
			if (module != null) {
				items.modules.add(module);
			}
		}

		// Null when no selected element produced a module.
		if (items.modules.size() == 0) {
			return null;
		}

		return items;
	}
}
