/*
 * Holds one shared configuration, parsed from a JSON string, that decides when to run VTMCertCheck
 * and log its result as a behaviour event. init fills the listed page ids and two switches;
 * uploadInBackground and uploadWhenPageOpen read them. Both switches start false, so nothing
 * uploads until init succeeds.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class VTMConfig {

	private static final String TAG = "KcartVTMConfig";
	public static final String CERT_SYNC_CONFIG = "CERT_CFG";
	// set from bit 1 (background) and bit 2 (foreground) of the "switch" value
	private AtomicBoolean runInBackground = new AtomicBoolean();
	private AtomicBoolean runInForeground = new AtomicBoolean();
	/**
	 * Page ids from the "pages" array; values are always true, so presence of a key is what
	 * enables a page.
	 */
	private Map<Integer, Boolean> pageConfig = new ConcurrentHashMap<Integer, Boolean>();

	private static final VTMConfig instance = new VTMConfig();

	private VTMConfig() {
	}

	public static VTMConfig getInstance() {
		return instance;
	}

	/**
	 * Runs the whole certificate check on the caller's thread and sends its "code#time#" string as
	 * the event's second parameter.
	 */
	private void uploadData() {
		Behavor behavor = new Behavor();
		behavor.setUserCaseID("UC-FFC-150204-01");
		behavor.setSeedID("decay");
		behavor.setParam1("vtmcert");
		String secperfs = VTMCertCheck.checkVTMCert(AlipayApplication
				.getInstance().getApplicationContext());
		LoggerFactory.getTraceLogger().debug(TAG, secperfs);
		behavor.setParam2(secperfs);
		LoggerFactory.getBehavorLogger().openPage(behavor);
	}

	public boolean init(String config) {
		if (null == config) {
			return false;
		}
		LoggerFactory.getTraceLogger().debug(TAG,
				"config content: " + config);
		// Cleared before parsing so pages from an earlier config do not linger; a parse failure
		// after this leaves the switches at their previous values.
		pageConfig.clear();
		try {
			JSONObject json = new JSONObject(config);
			JSONArray array = json.optJSONArray("pages");
			if (null != array) {
				for (int i = 0; i < array.length(); i++) {
					pageConfig.put(array.getInt(i), true);
				}
			}
			// A missing or non-integer "switch" throws, which is caught and returns false. For
			// example, 3 enables both modes, 2 only page-open uploads.
			int status = json.getInt("switch");
			runInBackground.set((status & 1) == 1 ? true : false);
			runInForeground.set((status & 2) == 2 ? true : false);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().debug(TAG,
					"VTMConfig.init(): " + e.getMessage());
			return false;
		}
		return true;
	}

	public void uploadInBackground() {
		if (runInBackground.get())
			uploadData();
	}

	/**
	 * Uploads only when the foreground switch is on and pageId was listed in the last parsed
	 * "pages" array.
	 */
	public void uploadWhenPageOpen(int pageId) {
		if (runInForeground.get()) {
			Boolean enable = pageConfig.get(pageId);
			if (null != enable && enable) {
				uploadData();
			}
		}
	}

}
