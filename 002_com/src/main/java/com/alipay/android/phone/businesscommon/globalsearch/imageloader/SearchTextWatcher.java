/*
 * Reacts to each edit of the search input. It sends the trimmed text to the page's onQuery as a
 * "search" request, shows the voice button only while the field is empty, marks the request
 * cacheable when the text grew, and re-evaluates the search button. Programmatic text set through
 * setInputText bypasses it.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

final class SearchTextWatcher implements TextWatcher {
	final SearchBarPresenter searchBarPresenter;
	/**
	 * Raw length of the previous text, starting at 0.
	 */
	int lastLength;

	SearchTextWatcher(SearchBarPresenter presenter) {
		this.searchBarPresenter = presenter;
		this.lastLength = 0;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		LogCatLog.d("searchText", "afterTextChanged " + editable);
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
		LogCatLog.d("searchText", "beforeTextChanged=" + text + " ,start " + start + " ,count " + count + " ,after " + after);
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		SearchRequest2 request = new SearchRequest2(this.searchBarPresenter.getInputText());
		request.requestType = "search";
		request.source = "common";
		this.searchBarPresenter.searchCallback.getPage().onQuery(request);
		// Uses the raw, untrimmed length, so "  " counts as 2 and hides the voice button even
		// though the query is "".
		int length = text.length();
		if (searchBarPresenter.voiceEnabled) {
			if (length <= 0) {
				searchBarPresenter.searchBar.getVoiceButton().setVisibility(View.VISIBLE);
			} else {
				searchBarPresenter.searchBar.getVoiceButton().setVisibility(View.GONE);
			}
		}

		boolean grew;
		// For example, going from "ab" (2) to "abc" (3) sets cacheable true, while deleting back
		// to "ab" sets it false.
		if (length > this.lastLength) {
			grew = true;
		} else {
			grew = false;
		}

		request.cacheable = grew;
		this.lastLength = length;
		this.searchBarPresenter.updateSearchButton();
	}
}
