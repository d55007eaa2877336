/*
 * Draws a text bubble in the public chat list. createView inflates the layout and caches a
 * ChatViewHolder in the view's tag, and bindView fills it from one message. Binding sets the
 * sensitive notice, then the side: direction "r" puts the bubble on the left with the account
 * avatar and delete plus feedback menu entries. Other bubbles go on the right with the user's
 * avatar, send status and a delete-only menu. Last, it sets the text with emoji conversion,
 * clickable links and the long-press menu.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.clickspan.LinkMovementClickMethod;
import com.alipay.mobile.common.clickspan.SpanUtil;
import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ColorResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

/**
 * public 聊天文字气泡工作类
 */
public class TextMessageItem extends ContextMenuItemBase {
	/**
	 * Shared with ChatViewHolder, which logs its time-format errors under this tag.
	 */
	final static String LOG_TAG = PpChatUtils.getLogTag(TextMessageItem.class);

	@Override
	public final View createView(Activity activity) {
		ChatViewHolder holder = new ChatViewHolder();

		View convertView = inflateLayout(activity, LayoutIds.pub_chat_record_item);

		holder.leftAvatar = (APImageView) convertView.findViewById(ViewIds.pub_chat_msg_header_left);
		holder.rightAvatar = (APImageView) convertView.findViewById(ViewIds.pub_chat_msg_header_right);
		holder.contentText = (APTextView) convertView.findViewById(ViewIds.chat_text);
		holder.contentBackground = convertView.findViewById(ViewIds.pub_chat_background);
		holder.messageLayout = (LinearLayout) convertView.findViewById(ViewIds.pub_message_item_layout);
		holder.loadingBar = (ProgressBar) convertView.findViewById(ViewIds.chat_status_loading);
		holder.statusIcon = (ImageView) convertView.findViewById(ViewIds.chat_status_img);
		holder.blankLeft = convertView.findViewById(ViewIds.chat_item_blank_left);
		holder.blankRight = convertView.findViewById(ViewIds.chat_item_blank_right);
		holder.timeText = (APTextView) convertView.findViewById(ViewIds.pub_chat_msg_time);
		holder.sensitiveText = (APTextView) convertView.findViewById(ViewIds.pub_chat_msg_sensitive);

		// bindView casts this tag back to ChatViewHolder, so views handed to it must come from
		// this method.
		convertView.setTag(holder);

		return convertView;
	}

	@Override
	public final void initViews(View convertView) {
		recycleHolder(convertView);
	}

	@Override
	public final void bindView(View convertView, ExtendedChatMessage msg) {
		ChatViewHolder viewHolder = (ChatViewHolder)convertView.getTag();
		viewHolder.itemView = convertView;

		String[] contextMenu;

		// An exact, case-sensitive match on "sensitive"; the send states further down are compared
		// ignoring case.
		if (TextUtils.equals(msg.msgStatus, "sensitive")) {
			viewHolder.sensitiveText.setVisibility(View.VISIBLE);
			String sensitiveMsg = null;
			if (!TextUtils.isEmpty(msg.ext)) {
				// ext is parsed as JSON and its eMsg string is used; any error while parsing is
				// logged and the default text is shown instead.
				try {
					JSONObject ext = JSONObject.parseObject(msg.ext);
					sensitiveMsg = ext.getString("eMsg");
				} catch (Throwable e) {
					LogCatLog.e(LOG_TAG, "setData()", e);
				}
			}

			if (!TextUtils.isEmpty(sensitiveMsg)) {
				viewHolder.sensitiveText.setText(sensitiveMsg);
			} else {
				// Falls back to the localized sensitive-word string resource.
				viewHolder.sensitiveText.setText(StringIds.sensitive_word);
			}
		} else {
			viewHolder.sensitiveText.setVisibility(View.GONE);
		}

		// Every bubble gets sidePadding on both sides plus avatarPadding on the avatar side. For
		// example, with 12 and 6 pixels a received bubble gets left 18 and right 12, and a sent
		// bubble gets left 12 and right 18.
		int sidePadding = activity.getResources().getDimensionPixelSize(DimenResources.chat_item_text_left_right_padding);
		int avatarPadding = activity.getResources().getDimensionPixelOffset(DimenResources.chat_item_text_left_right_offset);

		// Only "r", in any case, means received; any other value, null included, takes the sent
		// branch.
		if ("r".equalsIgnoreCase(msg.msgDirection)) {
			viewHolder.rightAvatar.setVisibility(View.GONE);
			viewHolder.leftAvatar.setVisibility(View.VISIBLE);
			viewHolder.messageLayout.setGravity(Gravity.LEFT);
			String senderId = msg.toId;
			// The left avatar is loaded from the holder's source id, with the default platform
			// icon passed as the resource.
			loadImageResource(viewHolder.getSourceId(), viewHolder.leftAvatar, DrawableIds.public_platform_default_icon);
			viewHolder.contentText.setBackgroundResource(DrawableIds.pub_record_msg_left_selector);
			viewHolder.contentText.setTextColor(Color.BLACK);
			int buttomHeight = activity.getResources().getDimensionPixelSize(DimenResources.chat_item_text_top_buttom_padding);
			viewHolder.contentText.setPadding(sidePadding + avatarPadding, buttomHeight, sidePadding, buttomHeight);
			viewHolder.blankRight.setVisibility(View.VISIBLE);
			viewHolder.blankLeft.setVisibility(View.GONE);
			// Received bubbles show no send status; both views are hidden explicitly because a
			// recycled view may come from a sent message.
			viewHolder.loadingBar.setVisibility(View.GONE);
			viewHolder.statusIcon.setVisibility(View.GONE);

			// menu items
            contextMenu = new String[]{
                    activity.getResources().getString(StringIds.delete_message),
                    activity.getResources().getString(StringIds.feedback_message),
            };
		} else {
			viewHolder.rightAvatar.setVisibility(View.VISIBLE);
			viewHolder.leftAvatar.setVisibility(View.GONE);
			viewHolder.messageLayout.setGravity(Gravity.RIGHT);
			// The right avatar is the current user's, loaded through PubSvcUtil.
			loadImageResource(PubSvcUtil.getUserAvatar(), viewHolder.rightAvatar, DrawableIds.public_platform_default_icon);
			viewHolder.contentText.setBackgroundResource(DrawableIds.pub_record_msg_right_selector);
			viewHolder.contentText.setTextColor(Color.WHITE);
			int buttomHeight = activity.getResources().getDimensionPixelSize(DimenResources.chat_item_text_top_buttom_padding);
			viewHolder.contentText.setPadding(sidePadding, buttomHeight,sidePadding + avatarPadding, buttomHeight);
			viewHolder.blankRight.setVisibility(View.GONE);
			viewHolder.blankLeft.setVisibility(View.VISIBLE);

			// current status
			if ("sending".equalsIgnoreCase(msg.msgStatus)) {
				viewHolder.loadingBar.setVisibility(View.VISIBLE);
				viewHolder.statusIcon.setVisibility(View.GONE);
			} else if ("fail".equalsIgnoreCase(msg.msgStatus)) {
				viewHolder.loadingBar.setVisibility(View.GONE);
				viewHolder.statusIcon.setVisibility(View.VISIBLE);
				// Only the failed state binds the resend tap; in other states the icon is hidden.
				bindResendClick(viewHolder.statusIcon,msg);
			} else {
				viewHolder.loadingBar.setVisibility(View.GONE);
				viewHolder.statusIcon.setVisibility(View.GONE);
			}

			// menu items
            contextMenu = new String[]{activity.getResources().getString(StringIds.delete_message),};
		}

		// text content
		String content = (msg.mData == null) ? "" : msg.mData;
		// Emoji are converted before URL spans are found, so span offsets match the text that is
		// finally set.
		SpannableString body = new SpannableString(EmojiUtil.ubb2utf(content));
		int highLightColor = activity.getResources().getColor(ColorResources.chat_link_text_color);
		// The same color is passed for both arguments, and taps on a highlighted URL go to
		// LinkClickListener.
		SpanUtil.highlightUrlSpan(activity, body, highLightColor, highLightColor, new LinkClickListener(this));
		// Needed for the spans to receive taps; because setting a movement method can make a
		// TextView focusable and long-clickable, both are turned off afterwards, so the order
		// matters.
		viewHolder.contentText.setMovementMethod(LinkMovementClickMethod.getInstance());
		viewHolder.contentText.setFocusable(false);
		viewHolder.contentText.setLongClickable(false);
		viewHolder.contentText.setText(body);

		// Lets code holding only the background view reach the whole holder.
		viewHolder.contentBackground.setTag(viewHolder);

		// Re-enables long click on the text, this time with the menu listener, so it must come
		// after the setLongClickable(false) above.
		bindLongClickMenu(viewHolder.contentText, msg, contextMenu);
	}
}
