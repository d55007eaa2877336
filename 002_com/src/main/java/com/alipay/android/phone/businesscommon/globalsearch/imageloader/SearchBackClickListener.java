/*
 * Handles the back button. It always hides the soft keyboard first, then finishes the activity
 * only when the page reports it is not ready; otherwise the tap does nothing more.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.app.Activity;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;

final class SearchBackClickListener implements View.OnClickListener {
	final SearchBarPresenter presenter;
	final PageConfig2 callback;
	final Activity activity;

	SearchBackClickListener(SearchBarPresenter presenter, PageConfig2 callback, Activity activity) {
		this.presenter = presenter;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.presenter.hideSoftInput();
		if (!this.callback.getPage().isReady()) {
			activity.finish();
		}

	}
}
