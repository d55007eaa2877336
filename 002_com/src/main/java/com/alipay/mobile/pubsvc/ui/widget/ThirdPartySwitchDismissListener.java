/*
 * When the account switch popup closes, this removes the menu's maskView from its chatMaskView
 * container, undoing the dimming.
 */
package com.alipay.mobile.pubsvc.ui.widget;

final class ThirdPartySwitchDismissListener implements
        android.widget.PopupWindow.OnDismissListener {
	
	final ThirdPartySwitchMenu menu;

	ThirdPartySwitchDismissListener(
			ThirdPartySwitchMenu thirdpartyswitchmenu) {
		menu = thirdpartyswitchmenu;
	}

	@Override
	public final void onDismiss() {
		menu.chatMaskView.removeView(menu.maskView);
	}
}
