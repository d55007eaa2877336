/*
 * Shows a copy context menu on long press of the text when copying is allowed.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

final class CommonTextViewLongClickListener implements View.OnLongClickListener {
	final CommonTextView textView;

	CommonTextViewLongClickListener(CommonTextView view) {
		textView = view;
	}

	public final boolean onLongClick(View v) {
		boolean ret = false;
		// Returning false when copy is off leaves the long press unconsumed.
		if (textView.canCopy) {
			try {
				// The menu is built lazily and needs the context to be an Activity; if
				// construction throws, it is logged, no dialog shows, and the press is still
				// consumed.
				if (textView.contextMenu == null)
					textView.contextMenu = new SingleChoiceContextMenu(
							(Activity) textView.context);
			} catch (Exception e) {
				SocialLogger.error("cawd", e);
			}
			if (textView.contextMenu != null)
				textView.contextMenu.showDialog(null, textView.menuItems,
						textView.menuListener);
			ret = true;
		}
		return ret;
	}
}
