package com.bellaza.inimage.adapter;

import android.view.View;

/**
 * The paster list footer's click: tells the adapter's listener, if set, to hide the panel.
 */
class CardHideTask implements View.OnClickListener {

	private final PasterAdapter adapter;

	CardHideTask(PasterAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onFooterClick();
		}
	}
}
