/*
 * Turns automatic click and page-open behavior events into risk-analysis user actions. Both
 * callbacks go through one handler, which reads the owning filter's enabled flag, xpath table and
 * Context. An event is posted as an "autoTrack" action only while the flag is true and its xpath
 * is a key in that table.
 */
package com.alipay.edge.interceptor;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogListener;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.HashMap;

final class AutoTrackListener implements BehavorLogListener {
	final BehavorLogFilter filter;

	AutoTrackListener(BehavorLogFilter filter) {
		this.filter = filter;
		// Never runs; only keeps a reference to ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	private void handleBehavor(Behavor behavor) {
		LoggerFactory.getTraceLogger().info(BehavorLogFilter.TAG,
				behavor.getxPath());
		// Events that arrive while the filter is switched off are logged above and then dropped.
		if (filter.enabled.get() != true) {
			return;
		}
		if (behavor != null
				&& CommonUtils.b(behavor
						.getxPath())
				&& filter.xpathNames.containsKey(behavor.getxPath()) == true) {
			HashMap<String, String> userActionAttrs = new HashMap<String, String>();
			// The posted value is the table's short name, not the xpath itself; for example the
			// SecurityWebviewActivity_ xpath is sent as xpath=ax1.
			userActionAttrs.put("xpath", filter.xpathNames.get(behavor.getxPath()));
			EdgeRiskAnalyzer.getInstance(filter.context).postUserAction("autoTrack", userActionAttrs);
			LoggerFactory.getTraceLogger().info(BehavorLogFilter.TAG, "post ua "+filter.xpathNames.get(behavor.getxPath()));
		}
	}

	public final void onAutoClick(Behavor behavor) {
		handleBehavor(behavor);
	}

	public final void onAutoOpenPage(Behavor behavor) {
		handleBehavor(behavor);
	}

}
