/*
 * Makes the search input's cursor visible on any touch, because the controller hides it when the
 * keyboard is not shown at start.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.EditText;

import com.alipay.android.hackbyte.ClassVerifier;

final class EditTouchListener implements OnTouchListener {
	final EditText searchInputEdit;
	final SearchBarController controller;

	EditTouchListener(SearchBarController searchbarcontroller, EditText edittext) {
		controller = searchbarcontroller;
		searchInputEdit = edittext;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		searchInputEdit.setCursorVisible(true);
		// Returning false leaves the touch unconsumed, so the EditText still handles focus and
		// cursor placement itself.
		return false;
	}
}
