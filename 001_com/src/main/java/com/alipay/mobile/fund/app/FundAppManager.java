/*
 * Keeps one FundAppManager per app id in a static WeakHashMap, so screens can look up the activity
 * adapter of the app that launched them.
 */
package com.alipay.mobile.fund.app;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitActivityAdapter;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitFamilyActivityAdapter;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitNormalActivityAdapter;

import java.util.WeakHashMap;

public class FundAppManager {

	private static WeakHashMap<String, FundAppManager> instances = new WeakHashMap<String, FundAppManager>();

	public FundTransferAndProfitActivityAdapter activityAdapter;

	public FundAppManager(String appId) {
		// Registering here means each new manager replaces any earlier one for the same app id, as
		// FundApp.init does on every create or restore.
		instances.put(appId, this);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static FundAppManager getInstance(String appId) {
		FundAppManager instance = instances.get(appId);
		// A missing entry is rebuilt on demand, with an adapter chosen by comparing the app id to
		// the literal below.
		if (instance == null) {
			instance = new FundAppManager(appId);
			// The family app id gets the family adapter, every other app the normal one
			if (!StringUtils.equals(appId, "20000239")) {
				instance.activityAdapter =
						new FundTransferAndProfitNormalActivityAdapter();
			} else {
				instance.activityAdapter =
						new FundTransferAndProfitFamilyActivityAdapter();
			}
		}
		return instance;
	}

	public static void removeInstance(String appId) {
		instances.remove(appId);
	}

}
