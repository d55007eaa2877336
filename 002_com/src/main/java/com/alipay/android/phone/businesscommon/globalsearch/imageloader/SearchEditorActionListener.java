/*
 * Runs a search when the keyboard's search or done action fires, using the same rules as the
 * search button. Typed text comes first, then the hotword with its id under "wid", and with
 * neither the current page is only refreshed. The keyboard is hidden before onSearch is called and
 * the query logged.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchBarPresenter presenter;

    SearchEditorActionListener(SearchBarPresenter searchBarPresenter) {
        this.presenter = searchBarPresenter;
    }

    @Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean handled;
		// Only these two actions are consumed; any other returns false so the field's default
		// handling runs.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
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
			if (!TextUtils.isEmpty(query)) {
				this.presenter.searchCallback.getPage().onSearch(displayLimit, searchKey, request);
				SearchPage.logEvent(searchKey, query);
			}

			// Consumed even when nothing was searched, so the default action for these ids does
			// not also run.
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}
}
