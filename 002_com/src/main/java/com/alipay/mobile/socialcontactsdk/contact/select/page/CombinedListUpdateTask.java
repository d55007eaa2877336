/*
 * Runnable that passes a list captured at construction to the activity's showAccountChooser,
 * letting the chooser be shown from a posted task.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import java.util.List;

final class CombinedListUpdateTask implements Runnable {
	
	private final CombinedSelectActivity activity;
	private final List list;

	CombinedListUpdateTask(CombinedSelectActivity activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void run() {
		this.activity.showAccountChooser(this.list);
	}

}
