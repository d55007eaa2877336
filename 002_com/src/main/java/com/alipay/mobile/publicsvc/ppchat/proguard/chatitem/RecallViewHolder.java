/*
 * Holds the recall row's text and time views and shows the time only when the row is the tail of
 * its group. The time is formatted by formatTime inherited from ActionViewHolder.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTextView;

final class RecallViewHolder extends ActionViewHolder {
    public TextView recallText;
    public APTextView timeView;

    private RecallViewHolder() {
    }

    RecallViewHolder(byte b) {
        this();
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatitem.ActionViewHolder
    public final void bindMessage(ChatMessage message, boolean isTail) {
        // Any exception while formatting, such as a null mct, is caught and logged with a
        // "getView" prefix. The time view then keeps its earlier text and visibility.
        if (isTail) {
            try {
                this.timeView.setText(formatTime(message.mct.getTime()));
                this.timeView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(RecallNotifyItem.TAG, new StringBuilder("getView").append(e).toString());
            }
        } else {
            this.timeView.setVisibility(View.GONE);
        }
    }
}
