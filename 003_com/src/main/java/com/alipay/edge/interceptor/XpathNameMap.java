/*
 * Lookup table with a single xpath entry, mapped to ax1; AutoTrackListener posts only events whose
 * xpath is a key here.
 */
package com.alipay.edge.interceptor;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;

@SuppressWarnings("serial")
final class XpathNameMap extends HashMap<String, String> {
	final BehavorLogFilter filter;

	XpathNameMap(BehavorLogFilter filter) {
		this.filter = filter;
		this.put("com.alipay.android.widget.security.ui.SecurityWebviewActivity_","ax1");
		// Never runs; only keeps a reference to ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
