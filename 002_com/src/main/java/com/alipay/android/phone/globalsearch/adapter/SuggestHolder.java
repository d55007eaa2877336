/*
 * Keeps one suggestion row's views, set by SuggestAdapter.createItemView; unlike the other holders
 * it keeps no row view and has no divider base.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SuggestHolder {
	final SuggestAdapter adapter;
	View iconView;
	LinearLayout itemLayout;
	TextView textView;
	View topLine;
	View itemLine;

	SuggestHolder(SuggestAdapter adapter) {
		this.adapter = adapter;
	}
}
