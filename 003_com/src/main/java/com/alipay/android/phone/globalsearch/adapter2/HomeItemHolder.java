/*
 * Plain holder for one home grid cell's views and its owning HomeGridAdapter, filled in by that
 * adapter.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class HomeItemHolder {
	View itemView;
	TextView text;
	ImageView image;
	View split;
	View bottomLine;
	final HomeGridAdapter owner;

	HomeItemHolder(HomeGridAdapter adapter) {
		this.owner = adapter;
	}
}
