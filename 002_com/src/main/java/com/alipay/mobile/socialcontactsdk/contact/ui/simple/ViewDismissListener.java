/*
 * On popup dismissal, clears the view's activity so later refresh helpers that check for a null
 * activity skip their work. It then clears the popup window and re-enables popups.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.widget.PopupWindow.OnDismissListener;

final class ViewDismissListener implements OnDismissListener {
	final PerSimpleBaseView view;

	ViewDismissListener(PerSimpleBaseView bsView) {
		this.view = bsView;
	}

	@Override
	public void onDismiss() {
		view.activity = null;
		PerSimpleBaseView.clearPopupWindow(view);
		PerSimpleBaseView.enablePopup();
	}
}
