/*
 * Plain record of one queued header or footer change, replayed later by PostponeOpsRunnable.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import android.view.View;

final class HeaderFooterOp {

	

	HeaderFooterOp(BosomPullRefreshRecyclerView recyclerView2) {
		this.recyclerView = recyclerView2;
	}
	
	final BosomPullRefreshRecyclerView recyclerView;

	int position;

	/**
	 * Selects the action PostponeOpsRunnable takes, from 0 to 4.
	 */
	int opType;

	View view;
}
