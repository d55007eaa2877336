/*
 * Static helpers around the SecStore "onsitepay" slot and a shared-preferences flag. One helper
 * writes a map as a JSON string, one reads the stored result with an optional in-memory cache, and
 * one pulls a single key out of a stored JSON string. The last two keep the ANTI_COPY_STORED flag.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.Context;
import com.alipay.apmobilesecuritysdk.secstore.bridge.SecStoreResult;
import com.alipay.apmobilesecuritysdk.secstore.face.SecStore;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

final class SafeStoreHelper {
	/**
	 * Last SecStore read result, shared by all callers; reused only when quickCheck is on.
	 */
	private static SecStoreResult cachedResult = null;

	public static int saveSafeStore(Map map) {
		JSONObject jsonobject = new JSONObject();
		try {
			// A JSONException from put ends the loop, so later entries are dropped while the ones
			// already added are still saved below.
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				jsonobject.put((String) entry.getKey(), entry.getValue());
			}

		} catch (JSONException jsonexception) {
			LoggerFactory.getTraceLogger().error("CopyCheckHelper",
					(new StringBuilder("setSafeStore : ")).append(
							jsonexception.getMessage()).toString());
		}
		// The SecStore result code is returned unchanged; the cache is not updated by a write.
		int i = SecStore.setSafeStore("onsitepay", jsonobject.toString(),
				"onsitepay");
		return i;
	}

	public static SecStoreResult getSafeStoreResult(
			CopyCheckConfig copycheckconfig) {
		SecStoreResult securestoreresult;
		// With quickCheck off the store is always read, and the cache is refreshed even then, so
		// turning quickCheck on later reuses the latest read.
		if (copycheckconfig.quickCheck && cachedResult != null) {
			securestoreresult = cachedResult;
		} else {
			securestoreresult = SecStore.getSafeStore("onsitepay", "onsitepay");
			cachedResult = securestoreresult;
		}
		return securestoreresult;
	}

	public static CharSequence readSafeStoreValue(String json, String key) {
		String value;
		value = null;
		try {
			JSONObject jsonobject = new JSONObject(json);
			// optString gives "" for a missing key; null is returned only when json cannot be
			// parsed.
			value = jsonobject.optString(key);
		} catch (JSONException jsonexception) {
			LoggerFactory.getTraceLogger().error("CopyCheckHelper",
					(new StringBuilder("SafeStoreOBJ : ")).append(jsonexception.getMessage()).toString());
		}
		return value;
	}

	/**
	 * Lets callers replace the cache, for example after a write, so quickCheck reads see the new
	 * result.
	 */
	public static void setCachedResult(SecStoreResult securestoreresult) {
		cachedResult = securestoreresult;
	}

	public static boolean isAntiCopyStored() {
		String antiCopyFlag = AlipayApplication.getInstance()
				.getSharedPreferences("newFacePayOtpSharedDataStore", Context.MODE_PRIVATE)
				.getString("ANTI_COPY_STORED", null);
		// Only a stored string equal to "true" (any case) counts; a missing entry reads as false.
		return Boolean.TRUE.toString().equalsIgnoreCase(antiCopyFlag);
	}

	/**
	 * apply() writes asynchronously, but a following isAntiCopyStored sees the new value from the
	 * in-memory preferences.
	 */
	public static void markAntiCopyStored() {
		AlipayApplication.getInstance()
				.getSharedPreferences("newFacePayOtpSharedDataStore", Context.MODE_PRIVATE).edit()
				.putString("ANTI_COPY_STORED", Boolean.TRUE.toString()).apply();
	}
}
