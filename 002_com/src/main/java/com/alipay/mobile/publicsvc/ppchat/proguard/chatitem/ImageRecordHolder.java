/*
 * Holds the views of one image chat row; ImageRecordItem.createView fills them and sets the holder
 * as the row's tag. bindMessage shows the formatted time when asked and hides the time label
 * otherwise.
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
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

class ImageRecordHolder extends ActionViewHolder {
	private static final String TAG = PpChatUtils.getLogTag(ImageRecordHolder.class);

	public APImageView leftAvatar ;
	public APImageView rightAvatar ;
	public ImageView image;
	public ProgressBar progressBar;
	public View background;
	public LinearLayout contentLayout;
	public ImageView statusImage ;
	public View blankLeft;
	public View blankRight;
	public APTextView timeText ;

	@Override
	public final void bindMessage(ChatMessage chatMessage, boolean needBindTime) {
		if(needBindTime) {
			try {
				// Always formats the message's mct time, whatever its direction.
				String time = formatTime(chatMessage.mct.getTime());
				timeText.setText(time) ;
				timeText.setVisibility(View.VISIBLE) ;
				return ;
			} catch (IllegalArgumentException e) {
				// A formatting failure is logged, and control falls through to hide the label
				// instead of leaving older text visible.
				LoggerFactory.getTraceLogger().error(TAG, "getView" + e);
			}
		}

		timeText.setVisibility(View.GONE) ;
	}

}
