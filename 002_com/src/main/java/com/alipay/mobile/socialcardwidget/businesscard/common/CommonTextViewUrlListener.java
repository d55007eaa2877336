/*
 * Forwards a clicked URL in the text to the card event listener as a sub-view event with id
 * "id_text_url".
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class CommonTextViewUrlListener implements
		RichTextView.onUrlEvnentListener {
	final CommonTextView textView;

	CommonTextViewUrlListener(CommonTextView view) {
		textView = view;
	}

	public final boolean onClick(String url) {
		// Without a listener, or when it throws, the click counts as not handled.
		boolean ret = false;
		if (textView.cardEventListener != null)
			try {
				ret = textView.cardEventListener.onSubViewEventTrigger(
						textView.cardData, "id_text_url", url);
			} catch (Exception e) {
				SocialLogger.error("cawd", e);
			}
		SocialLogger.info("cawd", "CommonTextView url tag clicked=" + ret
				+ " tag=" + url);
		return ret;
	}
}
