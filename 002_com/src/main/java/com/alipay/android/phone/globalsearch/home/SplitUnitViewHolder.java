/*
 * View holder for SplitUnitView: the container the grid is drawn into and the GridResultAdapter
 * that fills it, which stays null until the first bind creates it.
 */
package com.alipay.android.phone.globalsearch.home;

import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.view.GridResultAdapter;

final class SplitUnitViewHolder {

	ViewGroup listLayout;
	GridResultAdapter contentView;
	final SplitUnitView owner;

	private SplitUnitViewHolder(SplitUnitView splitUnitView) {
		this.owner = splitUnitView;
	}

	/**
	 * Delegates to the private constructor; the byte argument is ignored.
	 */
	SplitUnitViewHolder(SplitUnitView splitUnitView, byte unused) {
		this(splitUnitView);
	}

}
