/*
 * Routes a tap on a result view back to its ResultListAdapter. The view's position is looked up in
 * viewPositions, the model is fetched from items, and both go to handleClick.
 */
package com.alipay.android.phone.businesscommon.globalsearch.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.model.HomeItemModel;

final class ResultItemClickListener implements OnClickListener {
	ResultItemClickListener(ResultListAdapter adapter) {
		this.adapter = adapter;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	final ResultListAdapter adapter;

	@Override
	public final void onClick(View v) {
		// The view must still be registered in viewPositions; a missing entry unboxes null and
		// throws.
		int position = adapter.viewPositions.get(v);
		HomeItemModel resultItem = adapter.items.get(position);
		//item被选中了
		adapter.handleClick(resultItem, position);
	}
}
