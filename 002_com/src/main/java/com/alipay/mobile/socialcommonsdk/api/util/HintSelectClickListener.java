/*
 * Click handler that opens the manager's select page unless a registered listener's
 * onClickOpenPage returns false; with no listener it always opens.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.view.View;

final class HintSelectClickListener implements View.OnClickListener {
	final HintSelectManager manager;

	HintSelectClickListener(HintSelectManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		if (manager.listener == null || manager.listener.onClickOpenPage()) {
			manager.openSelectPage();
		}
	}
}
