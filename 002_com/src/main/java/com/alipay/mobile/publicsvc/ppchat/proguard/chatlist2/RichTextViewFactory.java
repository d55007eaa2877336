/*
 * Renders a fixed single-article card. createView inflates the rich-message layout and caches its
 * views in a ChatTextItemHolder stored as the view's tag. bindView does not read the article from
 * the message. It builds an ImageMsgEntry holding one article from string resources, with action
 * param "update" and an empty image, and shows it in the single-article layout. The message itself
 * is only passed on to setRichText. A WalletLinkClickListener on spacerTwoView handles taps on the
 * card, and initViews resets both images before recycling the holder.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;

import java.util.ArrayList;
import java.util.List;

public class RichTextViewFactory extends MessageRenderer
{
    @Override
    public final View createView(Activity param0)
    {
        // The holder's fields are paired with view ids only here, and bindView and initViews rely
        // on these pairings.
        ChatTextItemHolder localChatTextItemHolder = new ChatTextItemHolder();
        View localView = inflateLayout(param0, LayoutIds.pub_rich_msg_item);
        localChatTextItemHolder.bubbleBackground = localView.findViewById(ViewIds.pub_img_txt_title_layout);
        localChatTextItemHolder.nameView = ((TextView)localView.findViewById(ViewIds.pub_jo_title));
        localChatTextItemHolder.labelView = ((TextView)localView.findViewById(ViewIds.pub_jo_des));
        localChatTextItemHolder.titleView = ((TextView)localView.findViewById(ViewIds.pub_jo_time));
        localChatTextItemHolder.iconView = ((APImageView)localView.findViewById(ViewIds.pub_jo_img));
        localChatTextItemHolder.dividerView = localView.findViewById(ViewIds.pub_rich_action_layout);
        localChatTextItemHolder.dateView = ((TextView)localView.findViewById(ViewIds.pub_rich_action));
        localChatTextItemHolder.spacerTwoView = localView.findViewById(ViewIds.pub_message_just_one);
        localChatTextItemHolder.thumbView = ((APImageView)localView.findViewById(ViewIds.pub_rich_img));
        localChatTextItemHolder.footerLayout = ((LinearLayout)localView.findViewById(ViewIds.pub_rich_msg_first));
        localChatTextItemHolder.subtitleView = ((APTextView)localView.findViewById(ViewIds.pub_rich_first_item_layout_time));
        localChatTextItemHolder.extraLayout = ((LinearLayout)localView.findViewById(ViewIds.pub_rich_multiple_row_layout));
        localChatTextItemHolder.footerText = ((TextView)localView.findViewById(ViewIds.pub_rich_title2));
        localChatTextItemHolder.bodyView = localView.findViewById(ViewIds.pub_message_first_item);
        localChatTextItemHolder.spacerView = localView.findViewById(ViewIds.pub_rich_first_item_layout);
        localChatTextItemHolder.footerView = localView.findViewById(ViewIds.pub_message_month_devider_layout);
        localChatTextItemHolder.statusView = ((TextView)localView.findViewById(ViewIds.pub_message_month_devider));
        localChatTextItemHolder.badgeView = ((APImageView)localView.findViewById(ViewIds.pub_trade_msg_header_left));
        localChatTextItemHolder.timeView = ((TextView)localView.findViewById(ViewIds.pub_chat_msg_time));
        // bindView and initViews cast this tag back to ChatTextItemHolder.
        localView.setTag(localChatTextItemHolder);
        return localView;
    }

    @Override
    public final void bindView(View param0, ExtendedChatMessage param1)
    {
        ChatTextItemHolder localChatTextItemHolder = ((ChatTextItemHolder)param0.getTag());
        localChatTextItemHolder.rootView = param0;
        // fixed single-article entry built from the UnknownMessageItemProcessor strings
        ImageMsgEntry localImageMsgEntry = new ImageMsgEntry();
        ArrayList localArrayList = new ArrayList();
        ImageMsgItem localImageMsgItem = new ImageMsgItem();
        localImageMsgItem.actionName = activity.getString(StringIds.UnknownMessageItemProcessor_150);
        localImageMsgItem.actionParam = "update";
        localImageMsgItem.actionType = "";
        localImageMsgItem.authType = "";
        localImageMsgItem.image = "";
        localImageMsgItem.text = activity.getString(StringIds.UnknownMessageItemProcessor_155);
        localImageMsgItem.title = activity.getString(StringIds.UnknownMessageItemProcessor_156);
        localArrayList.add(localImageMsgItem);
        localImageMsgEntry.articles = localArrayList;
        // The badge is hidden on every bind.
        localChatTextItemHolder.badgeView.setVisibility(View.GONE);
        List localList = localImageMsgEntry.articles;
        // The list built above always holds exactly one article, so the size() == 1 branch runs.
        // Any other size would bind nothing beyond the badge.
        if (localList != null)
        {
            ImageMsgItem localImageMsgItem1 = (ImageMsgItem)localList.get(0);
            if (localList.size() == 1)
            {
                // Single-article layout: the icon shows the load-failed drawable, spacerTwoView is
                // shown and becomes the tappable area, and bodyView is hidden.
                localChatTextItemHolder.iconView.setVisibility(View.VISIBLE);
                localChatTextItemHolder.iconView.setImageResource(DrawableIds.image_load_failed);
                localChatTextItemHolder.spacerTwoView.setVisibility(View.VISIBLE);
                localChatTextItemHolder.bodyView.setVisibility(View.GONE);
                localChatTextItemHolder.labelView.setVisibility(View.VISIBLE);
                setRichText(param1, localChatTextItemHolder.source, localChatTextItemHolder.labelView, localImageMsgItem1.text);
                PublicShareInfo localPublicShareInfo = localChatTextItemHolder.shareInfo;
                String str;
                // Share content gets the same 40-character cut as the image-text card: longer text
                // keeps its first 40 characters plus "...". The text comes from getString, so it
                // is not null here.
                if (localImageMsgItem1.text.length() > 40)
                    str = localImageMsgItem1.text.substring(0, 40) + "...";
                else
                    str = localImageMsgItem1.text;
                localPublicShareInfo.articleContent = str;
                // actionParam is "update", so dividerView is shown. The label falls back to the
                // message_item_operation string only when actionName is empty.
                if (TextUtils.isEmpty(localImageMsgItem1.actionParam))
                {
                    localChatTextItemHolder.dividerView.setVisibility(View.GONE);
                }
                else
                {
                    localChatTextItemHolder.dividerView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(localImageMsgItem1.actionName))
                        localChatTextItemHolder.dateView.setText(activity.getResources().getString(StringIds.message_item_operation));
                    else
                        setRichText(param1, localChatTextItemHolder.source, localChatTextItemHolder.dateView, localImageMsgItem1.actionName);
                }
                // An empty title hides the whole title block. Otherwise the title is shown and
                // also copied into the share info.
                if (TextUtils.isEmpty(localImageMsgItem1.title))
                {
                    localChatTextItemHolder.bubbleBackground.setVisibility(View.GONE);
                }
                else
                {
                    localChatTextItemHolder.bubbleBackground.setVisibility(View.VISIBLE);
                    setRichText(param1, localChatTextItemHolder.source, localChatTextItemHolder.nameView, localImageMsgItem1.title);
                    localChatTextItemHolder.shareInfo.articleTitle = localImageMsgItem1.title;
                }
                // The holder is put in the tag so the listener can reach the bound views and share
                // info on a tap. A new listener, given this renderer, is created on each bind.
                localChatTextItemHolder.spacerTwoView.setTag(localChatTextItemHolder);
                localChatTextItemHolder.spacerTwoView.setOnClickListener(new WalletLinkClickListener(this));
            }
        }
    }

    @Override
    public final void initViews(View param0)
    {
        ChatTextItemHolder localChatTextItemHolder = (ChatTextItemHolder)param0.getTag();
        // Both images go back to the large placeholder before the holder is recycled, so a reused
        // view starts clean.
        localChatTextItemHolder.iconView.setImageResource(DrawableIds.pub_message_img_big_default);
        localChatTextItemHolder.thumbView.setImageResource(DrawableIds.pub_message_img_big_default);
        recycleHolder(param0);
    }
}
