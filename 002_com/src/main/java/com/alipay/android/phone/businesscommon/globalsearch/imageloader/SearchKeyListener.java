package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener {
    final SearchBarPresenter presenter;

    SearchKeyListener(SearchBarPresenter searchBarPresenter) {
        this.presenter = searchBarPresenter;
    }

    /**
     * Reacts to a DEL key down once the trimmed input is empty. Returns false so the deletion
     * itself still proceeds.
     */
    @Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
				&& TextUtils.isEmpty(this.presenter.getInputText())) {
			if (this.presenter.clearButton != null) {
				this.presenter.hideClearButton();
			}

			this.presenter.searchCallback.getPage().refreshCurrent();
			this.presenter.showMainPage();
		}

		return false;
	}
}
