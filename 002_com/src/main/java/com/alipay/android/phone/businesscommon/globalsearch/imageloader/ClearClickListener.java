/*
 * Handles a tap on the clear button. It empties the input without firing the text watcher and
 * hides the clear button. It brings back the voice button when voice is on, refreshes the current
 * page, shows the main page and reopens the soft keyboard.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    final SearchBarPresenter presenter;

    ClearClickListener(SearchBarPresenter searchBarPresenter) {
        this.presenter = searchBarPresenter;
    }

    @Override
	public final void onClick(View view) {
		this.presenter.setInputText("");
		if (this.presenter.clearButton != null) {
			this.presenter.hideClearButton();
		}

		if (this.presenter.voiceEnabled) {
			this.presenter.searchBar.getVoiceButton().setVisibility(View.VISIBLE);
		}

		this.presenter.searchCallback.getPage().refreshCurrent();
		this.presenter.showMainPage();
		this.presenter.showSoftInput2();
	}
}
