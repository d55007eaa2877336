/*
 * Handles tag clicks inside the TopBar's rich-text name view. The card's event listener receives
 * the "TopBar_title" key with the clicked tag, and its result is returned to RichTextView. If no
 * listener is set, or the listener throws, false is returned. The outcome and the tag are logged
 * in every case.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.businesscard.common.RichTextView;

/**
 * 名称部分的事件处理
 */
final class TitleTagClickListener implements RichTextView.onTagEvnentListener {
    final TopBar topBar;

    TitleTagClickListener(TopBar topBar) {
        this.topBar = topBar;
    }

    @Override // com.alipay.mobile.socialcardwidget.businesscard.common.RichTextView.onTagEvnentListener
    public final boolean onClick(String str, String str2) {
        boolean handle = false;
        if (this.topBar.mEventListener != null) {
            try {
                handle = this.topBar.mEventListener.onSubViewEventTrigger(this.topBar.mCardData, "TopBar_title", str);
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
        SocialLogger.info("cawd", "name view clicked=" + handle + " tag=" + str);
        return handle;
    }
}
