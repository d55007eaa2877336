/*
 * When the popup is dismissed, removes the menu's dimming mask view from the menu's content
 * container.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.widget.PopupWindow;

final class PopMenuDismissListener implements PopupWindow.OnDismissListener {
	 final PopMenu menu;
	 PopMenuDismissListener(PopMenu menu){
		this.menu = menu;
	}
	 public final void onDismiss() {
		this.menu.contentContainer.removeView(this.menu.maskView);
	}
}
