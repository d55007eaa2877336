package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class DeleteKeyListener implements OnKeyListener {
	final SearchBarController controller;

	DeleteKeyListener(SearchBarController searchbarcontroller) {
		controller = searchbarcontroller;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final boolean onKey(View view, int i, KeyEvent keyevent) {
		// 67 is KeyEvent.KEYCODE_DEL. This runs before the EditText handles the key, so it fires
		// only when delete is pressed on an already empty box. It fires on key down only.
		if (i == 67 && keyevent.getAction() == KeyEvent.ACTION_DOWN
				&& TextUtils.isEmpty(controller.getInputText())) {
			if (controller.clearButton != null) {
				controller.clearButton.setVisibility(View.GONE);
			}
			controller.callback.getTabController().refresh();
			controller.showMainPage();
		}
		// Returns false so the EditText still processes the key.
		return false;
	}
}
