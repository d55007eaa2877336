/*
 * Retry action for the limited-network tip; it reruns the tab query with the request code, keyword
 * and model stored in its ErrorTipTask.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener{
	
	final ErrorTipTask task;

    ErrorRetryClickListener(ErrorTipTask task) {
    	this.task = task;
    }

	@Override
	public final void onClick(View v) {
		task.fragment.searchController.getTabController().queryTab(task.requestCode, 
				task.keyword, task.model);
	}
}
