/*
 * Holder that caches a hot-news row's title and rank badge views together with its HotNewsAdapter.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;
import android.widget.TextView;

final class HotNewsHolder extends BaseHolder {
	final HotNewsAdapter adapter;
	TextView title;
	TextView icon;

	public HotNewsHolder(HotNewsAdapter adapter, View header) {
		super(header);
		this.adapter = adapter;
	}
}
