/*
 * Copies the view's plain text to the system clipboard when the copy item is chosen, then shows a
 * success toast.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.content.ClipboardManager;

import com.alipay.mobile.personalbase.util.SocialSimpleToast;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;
import com.alipay.mobile.socialcardwidget.R;

final class CopyMenuItemSelectListener implements ItemChoiceSelectListener {
	final CommonTextView textView;

	CopyMenuItemSelectListener(CommonTextView view) {
		textView = view;
	}

	/**
	 * The position is ignored because the menu holds only the copy item.
	 */
	public final void onItemClick(int position) {
		((ClipboardManager) textView.context.getSystemService("clipboard"))
				.setText(textView.text);
		SocialSimpleToast.showToast(textView.context,
				textView.getResources().getString(R.string.copy_success), 0);
	}
}
