/*
 * UI-thread step that passes a follow result and its item to the base handleAddResult. It is
 * dropped when the fragment has no activity, the activity is finishing, or the fragment is
 * detached, so a late result does not reach torn-down views.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class ResultDispatchRunnable implements Runnable {
	final PublicSearchFragment fragment;
	final PublicResult result;
	final CategoryResultWrapper item;

	ResultDispatchRunnable(PublicSearchFragment fragment, PublicResult result,
			CategoryResultWrapper item) {
		this.fragment = fragment;
		this.result = result;
		this.item = item;
	}

	public final void run() {
		if ((fragment.getActivity() == null)
				|| (fragment.getActivity().isFinishing())
				|| (fragment.isDetached()))
			return;
		PublicSearchFragment.callSuperHandleAddResult(fragment, result, item);
	}
}
