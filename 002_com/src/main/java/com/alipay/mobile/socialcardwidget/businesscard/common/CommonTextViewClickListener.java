/*
 * Handles a tap on the text body: it shows the uploading toast, lets the card event listener
 * consume the tap, or jumps to the link.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.view.View;

import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class CommonTextViewClickListener implements View.OnClickListener {
	final CommonTextView textView;

	CommonTextViewClickListener(CommonTextView view) {
		textView = view;
	}

	/**
	 * The listener is asked first; the router jumps only when no listener handled the tap and
	 * canJump is set.
	 */
	public final void onClick(View v) {
		// state 1: 卡片仍在上传中
		if (textView.cardData != null
				&& textView.cardData.state == 1)
			CommonUtil.showUploadingToast(textView.context);
		else if (textView.cardEventListener == null
				|| !textView.cardEventListener.onWholeEventTrigger(
						textView.cardData, textView.link))
			if (textView.canJump)
				BaseCardRouter.jump(textView.cardData, textView.link);
	}
}
