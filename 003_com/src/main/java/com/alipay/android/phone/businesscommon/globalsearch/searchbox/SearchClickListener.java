/*
 * Runs a search when the search button is tapped. The request uses the trimmed input tagged
 * "search"/"common"; if that is empty, it uses a hotword other than empty or "null", tagged
 * "hotword_t". Otherwise an empty request is sent after the tabs refresh. The keyboard is then
 * hidden, queryTab receives the request with the config's mode and keyword, and the query is
 * logged.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class SearchClickListener implements OnClickListener {
	final SearchBarController controller;

	SearchClickListener(SearchBarController searchbarcontroller) {
		controller = searchbarcontroller;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void onClick(View view) {
		String query = controller.getInputText();
		int mode = controller.callback.getMode();
		String keyword = controller.callback.getKeyword();
		SearchRequest2 request;
		if (!TextUtils.isEmpty(query)) {
			request = new SearchRequest2(query);
			request.source = "search";
			request.requestType = "common";
		} else if (!TextUtils.isEmpty(controller.hotword)
				&& !"null".equalsIgnoreCase(controller.hotword)) {
			request = new SearchRequest2(controller.hotword);
			request.source = "hotword_t";
			request.requestType = "hotword_t";
			// The box held no text, so the log records the hotword that was actually sent.
			query = controller.hotword;
		} else {
			request = new SearchRequest2(query);
			// The refresh runs before queryTab, so the tabs reset ahead of the empty request.
			controller.callback.getTabController().refresh();
		}
		controller.hideKeyboard();
		controller.callback.getTabController().queryTab(mode, keyword, request);
		SearchTabController.logEvent(keyword, query);
	}

}
