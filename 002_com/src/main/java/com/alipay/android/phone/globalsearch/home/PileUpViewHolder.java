/*
 * Per-view state for a PileUpView item: the container and its row groups, the hash of the last
 * bound model, how many models are placed so far, and the item views cached by list index.
 */
package com.alipay.android.phone.globalsearch.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

final class PileUpViewHolder {

	/**
	 * 当前已计算宽度的个数，offset
	 */
	int renderedCount;

	int boundModelHash;
	LinearLayout rowContainer;
	List views;
	ViewGroup row1, row2, row3;
	final PileUpView owner;

	private PileUpViewHolder(PileUpView pileUpView) {
		this.owner = pileUpView;
		this.boundModelHash = 0;
		this.views = new ArrayList();
	}

	/**
	 * Delegates to the private constructor and ignores the byte argument.
	 */
	PileUpViewHolder(PileUpView pileUpView, byte unused) {
		this(pileUpView);
	}

}
