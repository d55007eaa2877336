/*
 * Replaces the adapter's loading and progress dialogs with a message dialog on the adapter's
 * activity. The adapter turns each button into an event descriptor, and the title, message and
 * descriptors are then passed to FlybirdDialog.showDialog.
 */
package com.alipay.android.app.settings;

import com.alipay.android.app.flybird.ui.data.FlybirdDialogButton;
import com.alipay.android.app.flybird.ui.dialog.FlybirdDialog;
import com.alipay.android.app.flybird.ui.dialog.FlybirdDialogEventDesc;

import java.util.ArrayList;
import java.util.List;

final class ShowDialogRunnable implements Runnable{

	final String title;
	final List buttons;
	final FlybirdLocalViewActivityAdapter adapter;
	final String message;

	ShowDialogRunnable(
			FlybirdLocalViewActivityAdapter flybirdLocalViewActivityAdapter,
			List button, String s, String s1) {
		adapter = flybirdLocalViewActivityAdapter;
		buttons = button;
		title = s;
		message = s1;
	}

	public void run() {
		adapter.dismissLoadingDialog();
		adapter.dismissProgressDialog();
		List dialogEventDescs = new ArrayList();
		// Every list item is cast to FlybirdDialogButton. A button for which createDialogEventDesc
		// returns null is left out of the dialog rather than stopping the build of the rest.
		for (int i = 0; i < buttons.size(); i++) {
			FlybirdDialogButton button = (FlybirdDialogButton) buttons.get(i);
			FlybirdDialogEventDesc dialogEventDesc2 = adapter.createDialogEventDesc(button.text,
					button.action);
			if (dialogEventDesc2 != null)
				dialogEventDescs.add(dialogEventDesc2);
		}

		FlybirdDialog.showDialog(adapter.activity, title, message, dialogEventDescs);
	}
}
