/*
 * A HashMap that starts with one entry, "tid" mapped to the given string, which is also kept in
 * tid.
 */
package com.alipay.mobile.onsitepaystatic;

import java.util.HashMap;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class TidParams extends HashMap {
	final String tid;

	TidParams(String s) {
		tid = s;
		put("tid", tid);
	}
}
