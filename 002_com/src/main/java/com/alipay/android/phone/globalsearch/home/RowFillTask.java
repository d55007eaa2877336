/*
 * Runnable posted by PileUpView.bindView to fill one row. It holds the row array, the row index,
 * the usable width and the model. When run, it resumes at the holder's renderedCount and stores
 * the index that fillRow returns back into the holder.
 */
package com.alipay.android.phone.globalsearch.home;

import android.view.ViewGroup;

import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

final class RowFillTask implements Runnable {

	final int remainingWidth;
	final ViewGroup[] rows;
	final int startIndex;
	final GlobalSearchModel model;
	final PileUpView owner;
	final PileUpViewHolder holder;
	final SearchResultAdapter callback;

	RowFillTask(PileUpView pileUpView, PileUpViewHolder viewHolder,
			GlobalSearchModel model, SearchResultAdapter callback,
			ViewGroup[] rows, int i, int remainingWidth) {
		this.owner = pileUpView;
		this.holder = viewHolder;
		this.model = model;
		this.callback = callback;
		this.rows = rows;
		this.startIndex = i;
		this.remainingWidth = remainingWidth;
	}

	@Override
	public void run() {
		// Filling stops once 10 models have been placed or the list is used up. A task that runs
		// after either limit is reached changes nothing, which leaves its row hidden.
		if (holder.renderedCount < 10
				&& holder.renderedCount < model.modelList.size()) {
			holder.renderedCount = PileUpView.fillRow(owner, callback, holder,
					rows[startIndex], model.modelList, holder.renderedCount,
					remainingWidth);
		}
	}

}
