/*
 * Focus handler for the comment field. It copies the field's focus state into the activity's
 * submitting flag, which ContentTouchListener reads, and copies its text into placeholderText.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.alipay.android.phone.o2o.comment.publish.widget.MyAPEditText;

class ContentFocusChangeListener implements View.OnFocusChangeListener {
	final SubmitCommentActivity activity;

	ContentFocusChangeListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.submitting = hasFocus;
		activity.placeholderText = ((MyAPEditText) v).getText().toString();
		// When focus is lost, the copied text is written back and the cursor moved to its end; for
		// example, text of length 12 puts the cursor at position 12.
		if (!hasFocus) {
			activity.contentEdit.setText(activity.placeholderText);
			activity.contentEdit.setSelection(activity.placeholderText.length());
		}
		activity.refreshTipVisibility();
	}
}
