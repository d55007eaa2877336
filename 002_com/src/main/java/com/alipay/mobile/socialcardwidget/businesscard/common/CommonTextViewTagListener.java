/*
 * Forwards a clicked HTML tag in the text to the card event listener as a sub-view event with id
 * "id_text_tag".
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class CommonTextViewTagListener implements
		RichTextView.onTagEvnentListener {
	final CommonTextView textView;

	CommonTextViewTagListener(CommonTextView view) {
		textView = view;
	}

	public final boolean onClick(String tag, String tagName) {
		// Without a listener, or when it throws, the click counts as not handled.
		boolean ret = false;
		if (textView.cardEventListener != null)
			try {
				ret = textView.cardEventListener.onSubViewEventTrigger(
						textView.cardData, "id_text_tag", tag);
			} catch (Exception e) {
				SocialLogger.error("cawd", e);
			}
		SocialLogger.info("cawd", "CommonTextView html tag clicked=" + ret
				+ " tag=" + tag);
		return ret;
	}
}
