/*
 * Makes the input cursor visible on any touch, undoing the hidden cursor set when the presenter is
 * built without autoEdit. Returning false lets the field still handle the touch itself.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

final class SearchEditTouchListener implements View.OnTouchListener {
	final EditText inputEdit;
	final SearchBarPresenter presenter;

	SearchEditTouchListener(SearchBarPresenter presenter, EditText inputEdit) {
		this.presenter = presenter;
		this.inputEdit = inputEdit;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		inputEdit.setCursorVisible(true);
		return false;
	}
}
