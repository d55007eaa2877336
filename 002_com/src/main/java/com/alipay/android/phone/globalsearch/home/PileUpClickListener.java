/*
 * Click handler for one hot-word item inside a PileUpView row. It keeps the owning view, the
 * result adapter, the whole model list and that item's index. On click it hands the model at that
 * index to the owner's rowRenderer, which handles the click.
 */
package com.alipay.android.phone.globalsearch.home;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.List;

final class PileUpClickListener implements OnClickListener {

	final PileUpView owner;
	final SearchResultAdapter callback;
	final List models;
	final int position;

	PileUpClickListener(PileUpView pileUpView,
			SearchResultAdapter callback, List modelList, int i) {
		this.owner = pileUpView;
		this.callback = callback;
		this.models = modelList;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		// The list is raw, so the entry is cast to GlobalSearchModel; position must still be a
		// valid index into the list captured when the row was filled.
		owner.rowRenderer.handleClick(callback, (GlobalSearchModel) models
				.get(position), position);
	}

}
