/*
 * Holds the views of a text chat bubble and shows or hides its timestamp. TextMessageItem fills
 * these fields in createView and sets their content in bindView.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 聊天文字气泡视图容器
 */
final class ChatViewHolder extends ActionViewHolder {
	public APImageView leftAvatar;
	public APImageView rightAvatar;
	public APTextView contentText;
	public View contentBackground;
	public LinearLayout messageLayout;
	public ImageView statusIcon;
	ProgressBar loadingBar;
	public View blankLeft;
	public View blankRight;
	public APTextView timeText;
	public APTextView sensitiveText;

	@Override
	public final void bindMessage(ChatMessage msg, boolean showTime) {
		// When showTime is false the time is hidden, so a reused view never keeps an older
		// timestamp.
		if (showTime) {
			try {
				// The time comes from msg.mct. If formatTime throws IllegalArgumentException, the
				// time is hidden and the error is logged under TextMessageItem's tag.
				String dateString = formatTime(msg.mct.getTime());
				timeText.setText(dateString);
				timeText.setVisibility(View.VISIBLE);
			} catch (IllegalArgumentException e) {
				timeText.setVisibility(View.GONE);
				LoggerFactory.getTraceLogger().error(TextMessageItem.LOG_TAG, "getView" + e);
			}
		} else {
			timeText.setVisibility(View.GONE);
		}
	}
}
