/*
 * Text watcher that keeps a counter view showing how much room is left in an edit text. In word
 * mode it trims text that goes over the limit; otherwise it shows the remaining word count,
 * floored at zero. In character mode it shows the limit minus the length, which can go negative.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

final class WordLimitWatcher implements TextWatcher {
	final boolean limitByWords;
	final EditText editText;
	final TextView counterView;
	final int limit;

	WordLimitWatcher(boolean limitByWords, int limit, EditText editText, TextView counterView) {
		this.limitByWords = limitByWords;
		this.limit = limit;
		this.editText = editText;
		this.counterView = counterView;
	}

	public void afterTextChanged(Editable editable) {
		int i;
		if (limitByWords) {
			if (StringUtil.getWordCount(editable.toString()) > limit) {
				StringBuilder trimmed = new StringBuilder(editable);

				// Drops one trailing code point per pass until the word count fits, so a pasted overflow
				// is cut back from the end.
				while (StringUtil.getWordCount(trimmed.toString()) > limit) {
					i = trimmed.length();
					trimmed.delete(trimmed.offsetByCodePoints(i, -1), i);
				}

				// Replacing the text fires this watcher again; the trimmed text fits, so that
				// second pass updates the counter.
				editText.setText(trimmed.toString());
				editText.setSelection(trimmed.length());
			} else {
				int wordCount = StringUtil.getWordCount(editable.toString());
				TextView textView = counterView;
				StringBuilder countBuilder = new StringBuilder();

				if (limit - wordCount < 0) {
					i = 0;
				} else {
					i = limit - wordCount;
				}

				// Example: a limit of 140 with 130 words shows 10.
				textView.setText(countBuilder.append(i).toString());
			}
		} else {
			counterView.setText(new StringBuilder().append(limit - editable.length()).toString());
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
