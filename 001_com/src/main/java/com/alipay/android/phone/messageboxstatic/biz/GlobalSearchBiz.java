/*
 * Registers a query listener with the platform's global search service under the "message_box"
 * category. It also provides static helpers that build the SQL placeholder list and argument array
 * for those queries. init must run first, because it stores the user id that MessageBoxQueryTask
 * reads through the listener, registers the listener and opens the message box database.
 */
package com.alipay.android.phone.messageboxstatic.biz;

import android.annotation.SuppressLint;

import com.alipay.android.phone.globalsearch.api.GlobalSearchService;
import com.alipay.android.phone.globalsearch.api.QueryListener;
import com.alipay.android.phone.globalsearch.api.SearchInitialization;
import com.alipay.android.phone.messageboxstatic.biz.db.MessageboxDBHelper;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class GlobalSearchBiz implements SearchInitialization {
	/**
	 * The listener keeps a back-reference to this object, so each query task it starts can reach
	 * userId.
	 */
	private final QueryListener listener = new SearchResultListener(this);
	/**
	 * Stays null until init is called, and every query task binds whatever value is here as its
	 * userId argument.
	 */
	String userId;

	public void init(String userId) {
		this.userId = userId;
		registerQureyer();
		MessageboxDBHelper.getHelperInstance().getReadableDatabase();
	}

	static String[] createQueryParams(final List<String> keys,
			final String userId) {
		// The array has one extra slot so that the user id comes last, after the IN-list ids; for
		// example, keys [a, b] give [a, b, uid], matching "in (?,?) and userId = ?".
		String[] params = new String[keys.size() + 1];
		for (int i = 0; i < keys.size(); i++) {
			params[i] = keys.get(i);
		}
		params[params.length - 1] = userId;
		return params;
	}

	static String createPlaceholders(final int count) {
		// Zero keys would produce "in ()", which is not valid SQL, so the caller must never ask
		// for zero placeholders.
		if (count <= 0) {
			throw new RuntimeException("No placeholders");
		} else {
			// The capacity count*2-1 is the exact output length; for example, count 3 gives
			// "?,?,?", which is 5 characters.
			StringBuilder sb = new StringBuilder(count * 2 - 1);
			sb.append("?");
			for (int i = 1; i < count; i++) {
				sb.append(",?");
			}
			return sb.toString();
		}
	}

	private void registerQureyer() {
		GlobalSearchService searchService = (GlobalSearchService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(GlobalSearchService.class.getName());
		searchService.registerQueryListener(listener, "message_box");
	}

	public void quit() {
	}
}
