/*
 * Plain holder of the five views of a suggestion row; unlike the other holders it has no
 * BaseHolder parent, and SuggestAdapter fills its fields after construction.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

final class SuggestViewHolder {
    View iconView;
    LinearLayout itemLayout;
    TextView textView;
    View itemLine;
    View topLine;

	final SuggestAdapter owner;

	SuggestViewHolder(SuggestAdapter suggestAdapter) {
		owner = suggestAdapter;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
