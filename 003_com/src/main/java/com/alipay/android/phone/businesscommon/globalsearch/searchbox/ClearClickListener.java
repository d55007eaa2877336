/*
 * Resets the search box when the clear button is tapped. It empties the text through
 * setSearchText, so the text watcher starts no search. It then hides the clear button, shows the
 * voice button if enabled, refreshes the tabs, returns to the main page and reopens the keyboard.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class ClearClickListener implements OnClickListener {
	final SearchBarController controller;

	ClearClickListener(SearchBarController searchbarcontroller) {
		controller = searchbarcontroller;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void onClick(View view) {
		controller.setSearchText("");
		if (controller.clearButton != null)
			controller.clearButton.setVisibility(View.GONE);
		if (controller.showVoiceButton)
			controller.searchBar.getVoiceButton().setVisibility(View.VISIBLE);
		controller.callback.getTabController().refresh();
		controller.showMainPage();
		controller.showKeyboard();
	}

}
