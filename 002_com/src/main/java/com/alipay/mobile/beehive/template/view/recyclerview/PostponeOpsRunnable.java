/*
 * Drains the queue of postponed header and footer changes. While the recycler view is computing
 * layout it re-posts itself instead of changing the structure; otherwise it polls each
 * HeaderFooterOp and dispatches on its opType until the queue is empty.
 */
package com.alipay.mobile.beehive.template.view.recyclerview;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PostponeOpsRunnable implements Runnable{

	PostponeOpsRunnable(BosomPullRefreshRecyclerView bosomPullRefreshRecyclerView) {
		this.recyclerView = bosomPullRefreshRecyclerView;
	}

	final BosomPullRefreshRecyclerView recyclerView;

	public void run() {
		if(recyclerView.isComputingLayout()){
			recyclerView.mUiHandler.post(this);
		} else {
			// perform pending ops
			HeaderFooterOp op = null;

			// If poll throws, the queue is cleared and the error logged, so op stays null and the
			// loop below does nothing.
			try {
				op = recyclerView.mHeaderFooterPostponeOps.poll();
			} catch (Throwable e) {
				recyclerView.mHeaderFooterPostponeOps.clear();
				LoggerFactory.getTraceLogger().error("BosomPullRefreshRecycleView", e);
			}

			// Ops run in queue order; an opType outside 0 to 4 matches no case and is dropped.
			while (op != null) {
				switch (op.opType) {
				case 0:
					recyclerView.addHeaderInternal(op.position, op.view);
					break;
				case 1:
					recyclerView.removeHeaderView(op.view);
					break;
				case 2:
					recyclerView.addFooterInternal(op.position, op.view);
					break;
				case 3:
					recyclerView.removeFooterView(op.view);
					break;
				case 4:
					recyclerView.updateFooterView(op.view);
					break;
				}
				try {
					op = recyclerView.mHeaderFooterPostponeOps.poll();
				} catch (Throwable e) {
					recyclerView.mHeaderFooterPostponeOps.clear();
					LoggerFactory.getTraceLogger().error("BosomPullRefreshRecycleView", e);
					// Ends the loop after a failed poll; the queue has already been emptied.
					op = null;
				}
			}
		}
	}
}
