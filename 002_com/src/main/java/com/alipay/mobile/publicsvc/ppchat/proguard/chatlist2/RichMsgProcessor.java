/*
 * Renders an image-text message as a chat card. createView inflates the layout, caches its
 * subviews in a ChatTextItemHolder and stores the holder as the view's tag. initViews resets the
 * placeholders and background before a view is reused, and bindView then fills the holder from the
 * message's ImageMsgEntry. One article fills the single-article block; two or more go through
 * bindRichArticle, which shows the first article large and adds one row per remaining article.
 * Both paths record title, excerpt and image URL in the holder's share info and bind clicks to the
 * article's action.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.ui.widget.RichTitleLineView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.DisplayType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.BaseMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 【图文消息】
 */
public class RichMsgProcessor extends MessageRenderer {
    
    /**
     * Written by bindView before either layout branch reads it. It is renderer-wide state rather
     * than per-view, so it only reflects the message currently being bound.
     */
    private boolean hasHeadTitle = false;

	/**
	 * Pairs each holder field with a view ID once, so binding needs no further lookups. bindView
	 * goes by the holder names: for example, titleView is the pub_jo_time view and dateView is the
	 * pub_rich_action view.
	 */
	@Override
	public final View createView(Activity activity) {
		ChatTextItemHolder holder = new ChatTextItemHolder();
		View view = inflateLayout(activity, LayoutIds.pub_rich_msg_item);
		holder.bubbleBackground = view.findViewById(ViewIds.pub_img_txt_title_layout);
		holder.contentLayout = view.findViewById(ViewIds.pub_title_text_container);
		holder.nameView = (TextView) view.findViewById(ViewIds.pub_jo_title);
		
		holder.bubbleView = view.findViewById(ViewIds.pub_message_item_layout);
		
		holder.shadowView = view.findViewById(ViewIds.service_header);
		holder.imageView = (APImageView) view.findViewById(ViewIds.service_icon);
		holder.actionTextView = (APTextView) view.findViewById(ViewIds.service_name);
		holder.actionButton = (APButton) view.findViewById(ViewIds.service_button);
		
		holder.labelView = (TextView) view.findViewById(ViewIds.pub_jo_des);
		holder.titleView = (TextView) view.findViewById(ViewIds.pub_jo_time);
		holder.iconView = (APImageView) view.findViewById(ViewIds.pub_jo_img);

		holder.dividerView = view.findViewById(ViewIds.pub_rich_action_layout);
		holder.dateView = (TextView) view.findViewById(ViewIds.pub_rich_action);
		holder.spacerTwoView = view.findViewById(ViewIds.pub_message_just_one);
		holder.thumbView = (APImageView) view.findViewById(ViewIds.pub_rich_img);
		
		holder.footerLayout = (LinearLayout) view.findViewById(ViewIds.pub_rich_msg_first);
		holder.subtitleView = (APTextView) view.findViewById(ViewIds.pub_rich_first_item_layout_time);
		holder.extraLayout = (LinearLayout) view.findViewById(ViewIds.pub_rich_multiple_row_layout);
		holder.footerText = (TextView) view.findViewById(ViewIds.pub_rich_title2);
		holder.bodyView = view.findViewById(ViewIds.pub_message_first_item);
		holder.spacerView = view.findViewById(ViewIds.pub_rich_first_item_layout);
		
		holder.footerView = view.findViewById(ViewIds.pub_message_month_devider_layout);
		holder.statusView = (TextView) view.findViewById(ViewIds.pub_message_month_devider);
        holder.badgeView = (APImageView) view.findViewById(ViewIds.pub_trade_msg_header_left);
        holder.timeView = (TextView) view.findViewById(ViewIds.pub_chat_msg_time);
		
		holder.avatarView = (APImageView)view.findViewById(ViewIds.pub_rich_title_icon);
		holder.richTitleView = (RichTitleLineView)view.findViewById(ViewIds.pub_rich_title_line);
		// initViews and bindView both read this tag back and cast it to ChatTextItemHolder, so
		// they expect views made by this method.
		view.setTag(holder);
		return view;
	}

	/**
	 * Puts back the defaults that an earlier bindView may have replaced or cleared, so a reused
	 * view starts from placeholders.
	 */
	@Override
	public final void initViews(View view) {
		ChatTextItemHolder holder = (ChatTextItemHolder) view.getTag();
		holder.iconView.setBackgroundResource(DrawableIds.pub_message_img_big_default);
		holder.iconView.setImageResource(DrawableIds.pub_message_img_big_default);
		holder.thumbView.setImageResource(DrawableIds.pub_message_img_big_default);
		// bindView sets this background to null in several cases; restoring it here undoes that
		// before the next message is bound.
		holder.bubbleView.setBackgroundResource(DrawableIds.message_selector);
        recycleHolder(view);
	}

	@Override
	public final void bindView(View view, ExtendedChatMessage extendedChatMessage) {
		ChatTextItemHolder holder = (ChatTextItemHolder) view.getTag();
		holder.rootView = view;
		BaseMsgEntry baseMsgEntry = extendedChatMessage.baseMsgEntry;
		ImageMsgEntry imgTxtMsg = (ImageMsgEntry) baseMsgEntry;
		if (imgTxtMsg != null) {
		    // The badge stays hidden unless the SHOW_ICON_LEFT case below shows it again.
		    holder.badgeView.setVisibility(View.GONE);
            List<ImageMsgItem> imgMsgItems = imgTxtMsg.articles;

			// An empty head title hides the header bar. hasHeadTitle records the choice so both
			// branches can pick matching backgrounds for the block below the header.
			if (TextUtils.isEmpty(imgTxtMsg.headTitle)) {
				holder.shadowView.setVisibility(View.GONE);
				hasHeadTitle = false;
			} else {
				holder.shadowView.setVisibility(View.VISIBLE);
				hasHeadTitle = true;
				holder.actionTextView.setText(imgTxtMsg.headTitle);
				loadImageResource(imgTxtMsg.headLogo, holder.imageView, DrawableIds.public_platform_default_icon);
				holder.actionButton.setVisibility(View.GONE);
			}

			if (imgMsgItems != null) {
				// The first article drives the main block in both branches. Exactly one article
				// uses the single layout here; any larger count goes to bindRichArticle.
				ImageMsgItem imgMsgItem = imgMsgItems.get(0);
				if (imgMsgItems.size() == 1) {
					if (TextUtils.isEmpty(imgMsgItem.image)) {
						holder.iconView.setVisibility(View.GONE);
						// Without an article image, the share image URL comes from the holder's
						// source id through applyPixelWidth.
						holder.shareInfo.articleImageUrl = super.applyPixelWidth(holder.getSourceId());
					} else {
						holder.iconView.setVisibility(View.VISIBLE);
						// The same corner-radius dimension is passed as both size arguments of
						// loadImageWithSize.
						int radius = activity.getResources().getDimensionPixelSize(
								DimenResources.row_item_image_radius);
						String thumbData = imgMsgItem.image;
						loadImageWithSize(thumbData, holder.iconView, DrawableIds.pub_message_img_big_default,
								radius, radius);
						holder.shareInfo.showImageView = holder.iconView;
						holder.shareInfo.articleImageUrl = applyPixelWidth(imgMsgItem.image);
					}
					// Shows the single-article block and hides the multi-article one. With a
					// header, the block takes the bottom selector under it; without one, it takes
					// the full selector and the outer bubble background is removed.
					holder.spacerTwoView.setVisibility(View.VISIBLE);
					holder.bodyView.setVisibility(View.GONE);
					if (hasHeadTitle) {
						holder.spacerTwoView.setBackgroundResource(DrawableIds.pub_rich_msg_bottom_selector);
					} else {
						holder.spacerTwoView.setBackgroundResource(DrawableIds.message_selector);
						holder.bubbleView.setBackgroundDrawable(null);
					}

					if (imgTxtMsg != null && !TextUtils.isEmpty(imgTxtMsg.createTime)) {
					    holder.titleView.setVisibility(View.VISIBLE);
						// The date pattern comes from a string resource and is applied in the
						// default locale to the message's createTime.
						SimpleDateFormat format = new SimpleDateFormat(activity.getString(StringIds.ImageTextItemProcessor_33), Locale.getDefault());
						holder.titleView.setText(PubSvcUtil.formatTimestamp(imgTxtMsg.createTime, format));
					}else{
					    holder.titleView.setVisibility(View.GONE);
					}
					if (TextUtils.isEmpty(imgMsgItem.text)) {
						holder.labelView.setVisibility(View.GONE);
					} else {
						holder.labelView.setVisibility(View.VISIBLE);
						setRichText(extendedChatMessage, holder.source, holder.labelView, imgMsgItem.text);
						// The share excerpt is capped at 40 characters plus "...". A 50-character
						// text becomes its first 40 characters followed by "...", 43 in all; a
						// text of 40 characters or fewer is kept whole.
						holder.shareInfo.articleContent = imgMsgItem.text.length() > 40 ? imgMsgItem.text
								.substring(0, 40) + "..." : imgMsgItem.text;
					}

					// The action row appears only when there is an action parameter. Without an
					// action name, it falls back to the generic operation label.
					if (TextUtils.isEmpty(imgMsgItem.actionParam)) {
						holder.dividerView.setVisibility(View.GONE);
					} else {
						holder.dividerView.setVisibility(View.VISIBLE);
						if (TextUtils.isEmpty(imgMsgItem.actionName)) {
							holder.dateView.setText(activity.getResources().getString(
									StringIds.message_item_operation));
						} else {
							setRichText(extendedChatMessage, holder.source, holder.dateView, imgMsgItem.actionName);
						}
					}

					// Here the share title is set even when empty, unlike the multi-article path,
					// which only sets it for a non-empty title.
					holder.shareInfo.articleTitle = imgMsgItem.title;
					if(TextUtils.isEmpty(imgMsgItem.title)){
					    holder.bubbleBackground.setVisibility(View.GONE);
                    }else{
                        holder.bubbleBackground.setVisibility(View.VISIBLE);
                        setRichText(extendedChatMessage, holder.source, holder.nameView, imgMsgItem.title);
                    }
					// The switch below can override the title visibility just set from the article
					// title.
					DisplayType displayType = DisplayType.fromValue(imgTxtMsg.showType);
					switch (displayType) {
					// The head bar forces the title area and logo visible even when the title is
					// empty. The logo is the watermark URL if one is given, otherwise the default
					// right icon. It also reapplies the bottom and bubble selectors, which
					// replaces the no-header choices made above.
					case HEAD_BAR:
						holder.bubbleBackground.setVisibility(View.VISIBLE);
						holder.avatarView.setVisibility(View.VISIBLE);
						applyHeaderColor(holder, imgTxtMsg);
						if (imgTxtMsg.showParam != null && !TextUtils.isEmpty(imgTxtMsg.showParam.waterMarkUrl)) {
							int radius = activity.getResources().getDimensionPixelSize(
									DimenResources.row_item_image_radius);
							String thumbData = imgTxtMsg.showParam.waterMarkUrl;
							loadImageWithSize(thumbData, holder.avatarView, DrawableIds.pub_message_img_big_default,
									radius, radius);
						}else{
                            holder.avatarView.setImageResource(DrawableIds.pub_rich_title_right_icon);
						}
                        holder.spacerTwoView.setBackgroundResource(DrawableIds.pub_rich_msg_bottom_selector);
                        holder.bubbleView.setBackgroundResource(DrawableIds.message_selector);
						break;
					// A colored title line without a logo; the title area keeps the visibility set
					// from the article title.
					case HEAD_BAR_NO_LOGO:
						applyHeaderColor(holder, imgTxtMsg);
					    holder.avatarView.setVisibility(View.GONE);
                        break;
					// Shows the icon for the holder's source id in the badge, drops the bubble
					// background, uses the left selector and hides the title line.
					case SHOW_ICON_LEFT:
                        holder.badgeView.setVisibility(View.VISIBLE);
                        holder.bubbleView.setBackgroundDrawable(null);
                        holder.spacerTwoView.setBackgroundResource(DrawableIds.pub_record_msg_left_selector);
                        String tenantId = extendedChatMessage.toId;
                        loadImageResource(holder.getSourceId(), holder.badgeView, DrawableIds.public_platform_default_icon);
                        holder.richTitleView.setVisibility(View.GONE);
                        // falls through to the default handling
					default:
					    // With a title, hides the colored line and logo so only the plain title
					    // remains; without one, hides the whole title area. For SHOW_ICON_LEFT
					    // this runs after its own settings.
					    if(TextUtils.isEmpty(imgMsgItem.title)){
                            holder.bubbleBackground.setVisibility(View.GONE);
                        }else{
                            holder.bubbleBackground.setVisibility(View.VISIBLE);
                            holder.richTitleView.setVisibility(View.GONE);
                            holder.avatarView.setVisibility(View.GONE);
                        }
						break;
					}

					// Index 0, with the article's actionParam passed twice. The link flag is true
					// only for action type "link" with a non-empty parameter.
					bindClickListeners(holder.spacerTwoView, imgMsgItem.actionType, imgMsgItem.actionParam,
							imgMsgItem.actionParam, extendedChatMessage, 0,
							TextUtils.equals(imgMsgItem.actionType, "link") && !TextUtils.isEmpty(imgMsgItem.actionParam),
							holder, imgMsgItem.schemaParam);

				} else {
					// Two or more articles: the first one is shown large and the rest become rows.
					bindRichArticle(extendedChatMessage, holder, imgMsgItems, imgMsgItem);
				}

			}

		}
	}
	
	/**
	 * Shows the colored title line, using showParam.headColor when it is present and non-empty,
	 * otherwise "#00aaff". Color.parseColor throws on a string it cannot parse, such as "blue2",
	 * and the catch then applies "#00aaff".
	 */
	private void applyHeaderColor(ChatTextItemHolder holder, ImageMsgEntry imgTxtMsg){
		  String headColor = "#00aaff";
		  holder.richTitleView.setVisibility(View.VISIBLE);
		  if(imgTxtMsg.showParam != null && !TextUtils.isEmpty(imgTxtMsg.showParam.headColor)){
			  headColor = imgTxtMsg.showParam.headColor;
		  }
          try{
              int color = Color.parseColor(headColor);
              holder.richTitleView.setScaleAndColor(getDensity(), color);
          }catch(Exception e)
          {
              holder.richTitleView.setScaleAndColor(getDensity(), Color.parseColor("#00aaff"));
          }
      }
	
	/**
	 * Lays out the first of several articles as a large block with its title over the image, then
	 * rebuilds one row per remaining article.
	 */
	private void bindRichArticle(ExtendedChatMessage extendedChatMessage, ChatTextItemHolder holder, List<ImageMsgItem> imgMsgItems, ImageMsgItem imgMsgItem){
		  // Without an image, the title shows as black text with 8dp vertical padding and no
		  // background. With an image, it is white on 0x80000000, a black whose alpha of 0x80 is
		  // about half opaque.
		  if (TextUtils.isEmpty(imgMsgItem.image)) {
				holder.thumbView.setVisibility(View.GONE);
				holder.shareInfo.articleImageUrl = applyPixelWidth(holder.getSourceId());
				holder.footerText.setBackgroundDrawable(null);
				holder.footerText.setTextColor(Color.BLACK);
				holder.footerText.setPadding(0, DensityUtil.dip2px(activity, 8), 0, DensityUtil.dip2px(activity, 8));
			} else {
			    holder.thumbView.setVisibility(View.VISIBLE);
				int radius = activity.getResources().getDimensionPixelSize(
						DimenResources.row_item_image_radius);
				String thumbData = imgMsgItem.image;
				loadImageWithSize(thumbData, holder.thumbView, DrawableIds.pub_message_img_big_default, radius, radius);
				holder.shareInfo.articleImageUrl = applyPixelWidth(imgMsgItem.image);
				holder.shareInfo.showImageView = holder.thumbView;
				holder.footerText.setBackgroundColor(0x80000000);
				holder.footerText.setTextColor(Color.WHITE);
			}
			// The reverse of the single-article case: the single block is hidden and the
			// multi-article block is shown.
			holder.spacerTwoView.setVisibility(View.GONE);
			holder.bodyView.setVisibility(View.VISIBLE);

			// Under a header, the first block takes the middle selector; without a header, it is
			// the top of the card and takes the top selector.
			if (hasHeadTitle) {
			    holder.bodyView.setBackgroundResource(DrawableIds.pub_rich_msg_middle_selector);
			} else {
			    holder.bodyView.setBackgroundResource(DrawableIds.pub_rich_msg_top_selector);
			}
			if (TextUtils.isEmpty(imgMsgItem.title)) {
			    holder.footerText.setVisibility(View.GONE);
			} else {
			    holder.footerText.setVisibility(View.VISIBLE);
				setRichText(extendedChatMessage, holder.source, holder.footerText, imgMsgItem.title);
				holder.shareInfo.articleTitle = imgMsgItem.title;
			}
			
			if (!TextUtils.isEmpty(imgMsgItem.text)) {
				holder.shareInfo.articleContent = imgMsgItem.text.length() > 40 ? imgMsgItem.text
						.substring(0, 40) + "..." : imgMsgItem.text;
			}
			// Computed from the first article and reused for every row below.
			boolean isLink = TextUtils.equals(imgMsgItem.actionType, "link") && !TextUtils.isEmpty(imgMsgItem.actionParam);
			bindClickListeners(holder.footerLayout, imgMsgItem.actionType, imgMsgItem.actionParam,
					imgMsgItem.actionParam, extendedChatMessage, 0,
					isLink,
					holder, imgMsgItem.schemaParam);
			
			
			holder.extraLayout.setVisibility(View.VISIBLE);
			// The view is recycled, so rows from the previous message must be removed first or
			// they would stay and add up.
			holder.extraLayout.removeAllViews();

			// Starts at 1 because index 0 is the large block. For example, four articles give rows
			// for indices 1, 2 and 3, and only index 3 gets the bottom selector.
			for (int i = 1; i < imgMsgItems.size(); i++) {
			    // Each row's type and parameter come from its own item, but the third argument is
			    // the first article's actionParam.
			    String link = imgMsgItem.actionParam;
				ImageMsgItem item = imgMsgItems.get(i);
				View row = inflateView(LayoutIds.pub_rich_row_item, holder.extraLayout);
				LinearLayout rowContent = (LinearLayout) row.findViewById(ViewIds.pub_msg_rich_raw_content);
				// 16 and 8 are dp-like values scaled by getDensity; at a density of 3 this gives
				// 48 px on the left and 24 px on the right.
				int padding = (int) (16 * getDensity());
				int rightPadding = (int) (8 * getDensity());
				if (i == imgMsgItems.size() - 1) {
					rowContent.setBackgroundResource(DrawableIds.pub_rich_msg_bottom_selector);
					rowContent.setPadding(padding, 0, rightPadding, 0);
				} else {
					rowContent.setBackgroundResource(DrawableIds.pub_rich_msg_middle_selector);
					rowContent.setPadding(padding, 0, rightPadding, 0);
				}
				TextView rowText = (TextView) row.findViewById(ViewIds.row_text);
				APImageView thumb = (APImageView) row.findViewById(ViewIds.row_img);
				rowText.setText(item.title);

				// rows reuse the link flag of the first article
				bindClickListeners(row, item.actionType, item.actionParam, link, extendedChatMessage, i,
						isLink,
						holder, item.schemaParam);
				// Row thumbnails use the small default placeholder and no size arguments, unlike
				// the large block.
				if (TextUtils.isEmpty(item.image)) {
					thumb.setVisibility(View.GONE);
				} else {
					thumb.setVisibility(View.VISIBLE);
					loadImageResource(item.image, thumb, DrawableIds.pub_message_img_default);
				}
				holder.extraLayout.addView(row);
			}
	  }
}
