/*
 * Runs a search when the search button is tapped. It builds a request from the typed text, or else
 * from the recommended hotword, hides the keyboard, then passes the request to the page's onSearch
 * and logs the query. With neither text nor hotword it only refreshes the current page.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class SearchClickListener implements View.OnClickListener {
    final SearchBarPresenter presenter;

    SearchClickListener(SearchBarPresenter searchBarPresenter) {
        this.presenter = searchBarPresenter;
    }

    @Override
	public final void onClick(View view) {
		String query = this.presenter.getInputText();
		int displayLimit = this.presenter.searchCallback.getDisplayLimit();
		String searchKey = this.presenter.searchCallback.getSearchKey();
		SearchRequest2 request;
		if (!TextUtils.isEmpty(query)) {
			request = new SearchRequest2(query);
			request.requestType = "searchButton";
			request.source = "common";
		} else if (!TextUtils.isEmpty(this.presenter.hotword)) {
			request = new SearchRequest2(this.presenter.hotword);
			request.requestType = "hotword_t";
			request.source = "hotword_t";
			request.putParam("wid", this.presenter.hotwordId);
			query = this.presenter.hotword;
		} else {
			request = new SearchRequest2(query);
			this.presenter.searchCallback.getPage().refreshCurrent();
		}

		this.presenter.hideSoftInput();
		// Reached with an empty query only in the last branch, so no search or log happens then.
		if (!TextUtils.isEmpty(query)) {
			this.presenter.searchCallback.getPage().onSearch(displayLimit, searchKey, request);
			SearchPage.logEvent(searchKey, query);
		}

	}
}
