/*
 * Renders a single image-and-text message as one chat list item. createView inflates the layout,
 * collects its subviews into a RichItemViewHolder and stores that holder as the view's tag.
 * initViews and bindView read the tag back, so any view passed to them must have come from
 * createView. bindView fills the holder from the first article of the ImageMsgEntry and records
 * title, text and image on holder.shareInfo. It then picks header, margin and background styling
 * from the message's show type and gives the footer click handling built from the article's action
 * type and parameter.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APImageView;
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

public class SingleImgTextRenderer extends ServiceHeaderItemBase {
   
	/**
	 * Shows the title line and colours it from showParam.headColor, falling back to "#00aaff" when
	 * the param is absent or its colour is empty.
	 */
	private void applyHeadColor(RichItemViewHolder holder, ImageMsgEntry message)
	{
		holder.titleLine.setVisibility(View.VISIBLE);
		String show_color = "#00aaff";
		
		if(message.showParam != null && !TextUtils.isEmpty(message.showParam.headColor))
		{
			show_color = message.showParam.headColor;
		}
		
	    // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
	    // catch repaints the line in the default colour instead of failing the bind.
	    try
	    {
	        int color = Color.parseColor(show_color);
	        holder.titleLine.setScaleAndColor(getDensity(), color);
	    }
	    catch (Exception e)
	    {
	    	holder.titleLine.setScaleAndColor(getDensity(),  Color.parseColor("#00aaff"));
	    }
	}

	@Override
	public final View createView(Activity activity)
	{
		RichItemViewHolder holder = new RichItemViewHolder();
		
		View item_view = inflateLayout(activity, LayoutIds.item_single_img_text);
		
		// bindViews fills the holder's shared fields before the lookups below add the views
		// specific to this layout.
		bindViews(holder, item_view);
		
		holder.titleText = (TextView) item_view.findViewById(ViewIds.pub_jo_title);
		holder.timeText = (TextView) item_view.findViewById(ViewIds.pub_jo_time);
		holder.bodyView = item_view.findViewById(ViewIds.pub_img_txt_title_layout);
		holder.leftDivider = item_view.findViewById(ViewIds.pub_message_item_layout);
		holder.contentText = (TextView) item_view.findViewById(ViewIds.pub_jo_des);
		holder.iconView = (APImageView) item_view.findViewById(ViewIds.pub_jo_img);
		holder.footerView = item_view.findViewById(ViewIds.pub_message_just_one);
		holder.badgeIcon = (APImageView) item_view.findViewById(ViewIds.pub_trade_msg_header_left);
		holder.actionIcon = (APImageView) item_view.findViewById(ViewIds.pub_rich_title_icon);
		holder.titleLine = (RichTitleLineView) item_view.findViewById(ViewIds.pub_rich_title_line);	
		holder.extraView = item_view.findViewById(ViewIds.pub_rich_action_layout);
		holder.amountText = (TextView) item_view.findViewById(ViewIds.pub_rich_action);
		holder.bodyLayout = (LinearLayout) item_view.findViewById(ViewIds.pub_single_img_text_container);
		
		// The tag is how initViews and bindView find this holder again when the view is reused.
		item_view.setTag(holder);

		return item_view;
	}


	@Override
	public final void initViews(View item_view)
	{
		final RichItemViewHolder holder = (RichItemViewHolder) item_view.getTag();
		
		// Puts back the backgrounds that bindView may clear or replace, such as the left divider,
		// before the holder is recycled.
		holder.leftDivider.setBackgroundResource(DrawableIds.message_selector);
		
		holder.iconView.setBackgroundResource(DrawableIds.pub_message_img_big_default);
		
		recycleHolder(item_view);
	}


	@Override
	public final void bindView(View item_view, ExtendedChatMessage message_summery)
	{
		// rootView is set on each bind because the same holder can be bound to successive
		// messages.
		final RichItemViewHolder holder = (RichItemViewHolder) item_view.getTag();
		
		holder.rootView = item_view;
		
		BaseMsgEntry base_message = message_summery.baseMsgEntry;
		
		// The cast expects an ImageMsgEntry. A null entry leaves the view untouched, and a null or
		// empty article list only hides the badge and binds the header.
		ImageMsgEntry message = (ImageMsgEntry) base_message;
		
		List<ImageMsgItem> articles = null;
		
		if (null != message)
		{
			holder.badgeIcon.setVisibility(View.GONE);
			
			articles = message.articles;
			
			bindHeader(message_summery, holder, message);

			if (null != articles && !articles.isEmpty())
			{
				// Only the first article is shown; any further articles are not read by this
				// method.
				ImageMsgItem element = articles.get(0);
								
				//第一个内容是大图
				if(TextUtils.isEmpty(element.image))
				{
					holder.iconView.setVisibility(View.GONE);
					// Without an article image the icon is hidden, and the shared image URL is
					// derived from the holder's source id instead.
					holder.shareInfo.articleImageUrl = applyPixelWidth(holder.getSourceId());
				}
				else
				{
					holder.iconView.setVisibility(View.VISIBLE);
					
					//统一图片的宽高
					int width = this.activity.getResources().getDimensionPixelSize(DimenResources.content_img_width);
					int height = this.activity.getResources().getDimensionPixelSize(DimenResources.content_img_height);
					
					
					// The image is requested at the fixed content_img_width by content_img_height
					// pixel size, with the large default drawable as placeholder, and the same
					// view is kept for sharing.
					loadImageWithSize(element.image, holder.iconView, DrawableIds.pub_message_img_big_default
							,width,height);
					holder.shareInfo.showImageView = holder.iconView;
					holder.shareInfo.articleImageUrl = applyPixelWidth(element.image);
				}

				holder.footerView.setVisibility(View.VISIBLE);
				
				// With a header shown the footer takes the rich bottom selector; otherwise it
				// takes the plain message selector and the left divider's background is cleared.
				if(headerShown)
					holder.footerView.setBackgroundResource(DrawableIds.pub_rich_msg_bottom_selector);
				else
				{
					holder.footerView.setBackgroundResource(DrawableIds.message_selector);
					
					holder.leftDivider.setBackgroundDrawable(null);
				}
				
				if(message != null && !TextUtils.isEmpty(message.createTime))
				{
					holder.timeText.setVisibility(View.VISIBLE);
					
					// The time pattern comes from a string resource and is applied in the default
					// locale by formatTimestamp to createTime; an empty createTime hides the time.
					SimpleDateFormat msg_date_format = new SimpleDateFormat(this.activity.getString(StringIds.SingleImgTextProcessor_31), Locale.getDefault());
					holder.timeText.setText(PubSvcUtil.formatTimestamp(message.createTime,msg_date_format));
				}
				else
				{
					holder.timeText.setVisibility(View.GONE);
				}
				
				if (TextUtils.isEmpty(element.text))
				{
					holder.contentText.setVisibility(View.GONE);
				}
				else
				{
					holder.contentText.setVisibility(View.VISIBLE);
					// A 50-character text is shared as its first 40 characters plus "...", while a
					// 40-character text is shared unchanged.
					setRichText(message_summery, holder.source, holder.contentText, element.text);
					
					// shared text is cut to 40 characters
					holder.shareInfo.articleContent = element.text.length() > 40 ? 
							element.text.substring(0,40) + "..." : element.text;
				}
				
				//在这里获取Action参数和Action类型
				if(TextUtils.isEmpty(element.actionParam))
				{
					holder.extraView.setVisibility(View.GONE);
				}
				else
				{
					// The action row appears only when actionParam is set. With no actionName, its
					// label falls back to the generic operation string.
					holder.extraView.setVisibility(View.VISIBLE);
					if(TextUtils.isEmpty(element.actionName))
						holder.amountText.setText(this.activity.getResources()
								.getString(StringIds.message_item_operation));
					else
						setRichText(message_summery, holder.source, holder.amountText, element.actionName);
				}
				
				// The share title is recorded even when empty, so a reused holder does not keep
				// the previous article's title.
				holder.shareInfo.articleTitle = element.title;
				
				if (TextUtils.isEmpty(element.title))
				{
					holder.bodyView.setVisibility(View.GONE);
				}
				else
				{
					holder.bodyView.setVisibility(View.VISIBLE);
				
					setRichText(message_summery, holder.source, holder.titleText, element.title);
				}
				
				//分类型处理
			    DisplayType showType = DisplayType.fromShowType(message.showType);
			    
			    // Both side margins start at the standard dimension; only SHOW_ICON_LEFT replaces
			    // the left one.
			    int body_margin  =this.activity.getResources().getDimensionPixelSize(DimenResources.item_signe_img_text_left_margin);
			    
			    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height
			    // fitted to content.
			    LinearLayout.LayoutParams body_params = new LinearLayout.LayoutParams(-1, -2);
			    body_params.leftMargin = body_margin;
			    body_params.rightMargin = body_margin;
	            
			    // SHOW_ICON_LEFT has no break and runs on into default, so default's title
			    // handling also applies to it. HEAD_BAR_NO_LOGO is the last case and needs no
			    // break.
			    switch (showType) {
				
			         case SHOW_ICON_LEFT:
			         {
			        	holder.badgeIcon.setVisibility(View.VISIBLE);
	 				    
	 				    holder.leftDivider.setBackgroundDrawable(null);
	 				    
	 				    holder.footerView.setBackgroundResource(DrawableIds.pub_record_msg_left_selector);
	 				    
	 				    String account_id = message_summery.toId;
	 				    
	 				    // The badge loads the image for the holder's source id, with the platform
	 				    // default icon as placeholder.
	 				    loadImageResource(holder.getSourceId(), holder.badgeIcon, DrawableIds.public_platform_default_icon);
	 				    
	 				    holder.titleLine.setVisibility(View.GONE);
	 				    
	 				    // The left margin is replaced by the show-header dimension while the right
	 				    // margin keeps the standard value.
	 				    int body_left_margin  =this.activity.getResources().getDimensionPixelSize(DimenResources.item_signe_img_text_show_header_left_margin);
	 				    
	 				    body_params.leftMargin = body_left_margin;
			         }
		             
		             
		             // Reached for unlisted show types and after SHOW_ICON_LEFT. With a title it
		             // hides the title line and action icon; without one it only hides the body.
		             default:
		             {
		            	 if (TextUtils.isEmpty(element.title))
		                 {
		                     holder.bodyView.setVisibility(View.GONE);
		                     break;
		                 }
		            	 
		            	 holder.bodyView.setVisibility(View.VISIBLE);
		            	 holder.titleLine.setVisibility(View.GONE);
		            	 holder.actionIcon.setVisibility(View.GONE);
		            	 
		            	 break;
		             }
		             // Shows the coloured title line and an action icon loaded from
		             // showParam.waterMarkUrl, or the built-in right icon when that URL is empty.
		             case HEAD_BAR:
		             {	 
		            	 holder.bodyView.setVisibility(View.VISIBLE);
		            	 holder.actionIcon.setVisibility(View.VISIBLE);
		            	 
		            	 applyHeadColor(holder, message);
		            	 
		            	 if(message.showParam != null 
		     					&& !TextUtils.isEmpty(message.showParam.waterMarkUrl))
		     			 {
		     				String source_id =message.showParam.waterMarkUrl;
		     				loadImageResource(source_id, holder.actionIcon
		     						,DrawableIds.public_platform_default_icon);
		     			 }
		     			 else
		     			 {
		     				holder.actionIcon.setImageResource(DrawableIds.pub_rich_title_right_icon);
		     			 }
		     			 
		     			 holder.footerView.setBackgroundResource(DrawableIds.pub_rich_msg_bottom_selector);
		     			 
		     			 // Restores the divider background, undoing the clearing done earlier when
		     			 // headerShown is false.
		     			 holder.leftDivider.setBackgroundResource(DrawableIds.message_selector);
		     			 
		     			 break;
		            	 
		            	 
		             }
		             // Colours the title line but hides the action icon; the body view keeps the
		             // visibility chosen by the title check above.
		             case HEAD_BAR_NO_LOGO:
		             {
		            	 applyHeadColor(holder, message);
		            	 
		            	 holder.actionIcon.setVisibility(View.GONE);
		            	 
		             }
		            
		             
		        
			     }
			    
			    // The params are applied after the switch so that the SHOW_ICON_LEFT margin change
			    // is included.
			    holder.bodyLayout.setLayoutParams(body_params);
				
				boolean isLink=false;
				// A click counts as a link only when actionType is exactly "link" and actionParam
				// is non-empty. "link" with an empty parameter gives false.
				if(TextUtils.equals(element.actionType, "link") && !TextUtils.isEmpty(element.actionParam))
					isLink = true;
				
				// The footer is the click target; actionParam fills both parameter slots, position
				// is 0 and the schema parameter comes from the article.
				this.bindClickListeners(holder.footerView, element.actionType, element.actionParam, element.actionParam, message_summery, 0, isLink, holder, element.schemaParam);
			}
		}
	}
}
