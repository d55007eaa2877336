/*
 * Attached to the processing view in each row, so taps there do nothing while an add is under way.
 */
package com.alipay.mobile.publicadd.adapter;

import android.view.View;

/**
 * Listener implementation that ignores clicks
 *
 */
final class NoopClickListener implements View.OnClickListener {
	
	final PublicItemListAdapter adapter;
	
	NoopClickListener(PublicItemListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// 空逻辑点击
	}
}
