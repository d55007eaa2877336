/*
 * Turns every edit of the search box into a live search. onTextChanged sends the trimmed text as a
 * "search"/"common" request to the tab controller, toggles the voice button and updates the search
 * button's state, while the other two hooks only log. setSearchText detaches this watcher while it
 * sets text, so programmatic changes start no search.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

final class SearchTextWatcher implements TextWatcher {
	final SearchBarController controller;

	SearchTextWatcher(SearchBarController searchbarcontroller) {
		controller = searchbarcontroller;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void afterTextChanged(Editable editable) {
		LogCatLog.d("searchText", (new StringBuilder("afterTextChanged ")).append(editable)
				.toString());
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		LogCatLog.d("searchText",
				(new StringBuilder("beforeTextChanged=")).append(charsequence).append(" ,start ")
						.append(i).append(" ,count ").append(j).append(" ,after ").append(k)
						.toString());
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		// An edit that leaves only spaces sends an empty string, since getInputText trims.
		SearchRequest2 request = new SearchRequest2(controller.getInputText());
		request.source = "search";
		request.requestType = "common";
		controller.callback.getTabController().search(request);
		if (controller.showVoiceButton) {
			// Tests the untrimmed text, so whitespace alone still hides the voice button.
			if (charsequence.length() > 0)
				controller.searchBar.getVoiceButton().setVisibility(View.GONE);
			else
				controller.searchBar.getVoiceButton().setVisibility(View.VISIBLE);
		}
		// Runs after every change, so the button follows the new text. For example, typing "a"
		// enables it, and deleting it disables it again unless a usable hotword is set.
		controller.updateSearchButtonState();
	}

}
