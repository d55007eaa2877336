/*
 * Sends an SpmTracker click for the page held by the logger. The spm id is built from the stored
 * position, and the parameter map holds a fixed ucid plus the fields filled in by
 * GlobalSearchLogger.putClickParams.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

final class SpmClickTask implements Runnable {
	final int index;
	final String actionType;
	final String query;
	final String bizId;
	final String group;
	final String searchId;
	final String rstt;
	final GlobalSearchLogger logger;
	final String actionSrc;

	SpmClickTask(GlobalSearchLogger logger, int index, String query,
			String searchId, String group, String bizId, String actionType,
			String rstt, String actionSrc) {
		this.logger = logger;
		this.index = index;
		this.query = query;
		this.searchId = searchId;
		this.group = group;
		this.bizId = bizId;
		this.actionType = actionType;
		this.rstt = rstt;
		this.actionSrc = actionSrc;
	}

	public void run() {
		// The first slot is always 0 and the second is the position, e.g. index 4 gives
		// a194.b3029.c6805_0.d11754_4.
		String spmId = String.format("a194.b3029.c6805_%d.d11754_%d",
				new Object[] { Integer.valueOf(0), Integer.valueOf(index) });
		// A fresh map is built on every run, so no parameter state is shared between clicks.
		Map params = new HashMap();
		params.put("ucid", "UC-SS-150324-02");
		GlobalSearchLogger.putClickParams(params, query, searchId, group,
				bizId, actionType, index, rstt, actionSrc);
		SpmTracker.click(logger.page, spmId, "GlobalSearch", params);
	}
}
