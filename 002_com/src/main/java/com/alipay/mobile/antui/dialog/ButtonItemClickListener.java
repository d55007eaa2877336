/*
 * Click handler for one button in the image dialog's button list; it reports its fixed position to
 * the dialog's item listener.
 */
package com.alipay.mobile.antui.dialog;

import android.view.View;

final class ButtonItemClickListener implements View.OnClickListener {
	final int index;
	final AUImageDialog.ButtonListAdapter adapter;

    ButtonItemClickListener(AUImageDialog.ButtonListAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// If no item listener is registered, the click does nothing.
		if (this.adapter.dialog.itemListener != null) {
			this.adapter.dialog.itemListener.onItemClick(index);
        }
	}
}
