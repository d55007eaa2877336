/*
 * Runs a search when the keyboard's search or done action fires, with the same branching as
 * SearchClickListener. Typed text wins, then a usable hotword; otherwise an empty request is sent
 * after the tabs refresh. It then hides the keyboard, queries the tab with the config's mode and
 * keyword, and logs the query.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class EditorActionListener implements OnEditorActionListener {
	final SearchBarController controller;

	EditorActionListener(SearchBarController searchbarcontroller) {
		controller = searchbarcontroller;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		boolean handled = true;
		// Any other IME action returns false, so the text view falls back to its default handling.
		if (i != EditorInfo.IME_ACTION_SEARCH && i != EditorInfo.IME_ACTION_DONE)
			handled = false;
		else {
			String query = controller.getInputText();
			int mode = controller.callback.getMode();
			String keyword = controller.callback.getKeyword();
			SearchRequest2 request;
			// getInputText trims, so input made only of spaces counts as empty here.
			if (!TextUtils.isEmpty(query)) {
				request = new SearchRequest2(query);
				request.source = "search";
				request.requestType = "common";
			} else if (!TextUtils.isEmpty(controller.hotword)
					&& !"null".equalsIgnoreCase(controller.hotword)) {
				request = new SearchRequest2(controller.hotword);
				request.source = "hotword_t";
				request.requestType = "hotword_t";
				// The logged query becomes the hotword, matching the request that is sent.
				query = controller.hotword;
			} else {
				// Neither text nor hotword is usable, so the request carries the empty string.
				request = new SearchRequest2(query);
				controller.callback.getTabController().refresh();
			}
			controller.hideKeyboard();
			controller.callback.getTabController().queryTab(mode, keyword, request);
			SearchTabController.logEvent(keyword, query);
		}
		return handled;
	}

}
