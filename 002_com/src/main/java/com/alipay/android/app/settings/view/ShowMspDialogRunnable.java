/*
 * Replaces the proxy's loading and progress dialogs with a message dialog on the proxy's context.
 * Each button gets one event descriptor if the proxy can make one for it.
 */
package com.alipay.android.app.settings.view;

import com.alipay.android.app.flybird.ui.data.FlybirdDialogButton;
import com.alipay.android.app.flybird.ui.dialog.FlybirdDialog;
import com.alipay.android.app.flybird.ui.dialog.FlybirdDialogEventDesc;

import java.util.ArrayList;
import java.util.List;

final class ShowMspDialogRunnable implements Runnable{
	
	final String title;
	final List buttons;
	final MspSettingsActivityProxy proxy;
	final String message;

	ShowMspDialogRunnable(
			MspSettingsActivityProxy mspSettingsActivityProxy,
			List button, String s, String s1) {
		proxy = mspSettingsActivityProxy;
		buttons = button;
		title = s;
		message = s1;
	}

	public void run() {
		proxy.dismissLoadingDialog();
		proxy.dismissProgressDialog();
		List dialogEventDescs = new ArrayList();
		// Each item is cast to FlybirdDialogButton. A null descriptor from createDialogEventDesc
		// drops only that button instead of stopping the whole dialog.
		for (int i = 0; i < buttons.size(); i++) {
			FlybirdDialogButton button = (FlybirdDialogButton) buttons.get(i);
			FlybirdDialogEventDesc dialogEventDesc2 = proxy.createDialogEventDesc(button.text,
					button.action);
			if (dialogEventDesc2 != null)
				dialogEventDescs.add(dialogEventDesc2);
		}

		FlybirdDialog.showDialog(proxy.context, title, message, dialogEventDescs);
	}
}
