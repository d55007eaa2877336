/*
 * Renders a message that carries a list of image-and-text articles. createView inflates the layout
 * once, caches its views in a ChatItemViewHolder and stores that holder as the view's tag.
 * bindView reads the tag back and fills the shared header through the inherited bindHeader. The
 * first article then fills the large top block: image, title, share info and click handling. Each
 * later article is inflated as a compact row into contentLayout. initViews resets the large image
 * to its placeholder and then recycles the holder.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgItem;

import java.util.List;

public class ImageTextMessageViewFactory extends ServiceHeaderItemBase
{
    /**
     * Picks the top block's background: true gives the middle selector, false (the initial value)
     * gives the top selector.
     */
    private boolean descDivider = false;

    @Override
    public final View createView(Activity param0)
    {
        ChatItemViewHolder localChatItemViewHolder = new ChatItemViewHolder();
        // bindView and initViews cast this view's tag back to ChatItemViewHolder, so the views
        // passed to them must come from this method.
        View localView = inflateLayout(param0, LayoutIds.item_multi_img_text);
        ServiceHeaderItemBase.bindViews(localChatItemViewHolder, localView);
        localChatItemViewHolder.avatarView = ((APImageView)localView.findViewById(ViewIds.pub_rich_img));
        localChatItemViewHolder.bubbleLayout = ((LinearLayout)localView.findViewById(ViewIds.pub_rich_msg_first));
        localChatItemViewHolder.contentLayout = ((LinearLayout)localView.findViewById(ViewIds.pub_rich_multiple_row_layout));
        localChatItemViewHolder.timeView2 = ((TextView)localView.findViewById(ViewIds.pub_rich_title2));
        localChatItemViewHolder.statusView = localView.findViewById(ViewIds.pub_message_first_item);
        localView.setTag(localChatItemViewHolder);
        return localView;
    }

    @Override
    public final void bindView(View param0, ExtendedChatMessage param1)
    {
        // The holder is the one createView stored in the tag. rootView is assigned on every bind.
        ChatItemViewHolder localChatItemViewHolder = (ChatItemViewHolder)param0.getTag();
        localChatItemViewHolder.rootView = param0;
        ImageMsgEntry localImageMsgEntry = (ImageMsgEntry)param1.baseMsgEntry;
        // A null entry returns before anything is bound. Null or empty articles return after the header is
        // bound. get(0) below needs a non-empty list.
        if (localImageMsgEntry == null)
            return;
        List localList = localImageMsgEntry.articles;
        bindHeader(param1, localChatItemViewHolder, localImageMsgEntry);
        // With one article the loop below does not run, so contentLayout is shown but holds no
        // rows.
        if (localList == null || localList.isEmpty())
            return;
        ImageMsgItem localImageMsgItem1 = (ImageMsgItem)localList.get(0);
        // With no first-article image, the large image is hidden and the share image URL is built
        // from the holder's source id. The title is then plain opaque black text with no
        // background and 8dp padding above and below.
        if (TextUtils.isEmpty(localImageMsgItem1.image))
        {
            localChatItemViewHolder.avatarView.setVisibility(View.GONE);
            PublicShareInfo localPublicShareInfo2 = localChatItemViewHolder.shareInfo;
            String imageUrl = applyPixelWidth(localChatItemViewHolder.getSourceId());
            localPublicShareInfo2.articleImageUrl = imageUrl;
            localChatItemViewHolder.timeView2.setBackgroundDrawable(null);
            localChatItemViewHolder.timeView2.setTextColor(-16777216);
            TextView localTextView2 = localChatItemViewHolder.timeView2;
            int v1 = DensityUtil.dip2px(this.activity, 8.0F);
            int v2 = DensityUtil.dip2px(this.activity, 8.0F);
            localTextView2.setPadding(0, v1, 0, v2);
        }
        else
        {
            localChatItemViewHolder.avatarView.setVisibility(View.VISIBLE);
            // The image is requested at the content_img_width by content_img_height pixel size,
            // with the large placeholder shown while it loads.
            int v0 = this.activity.getResources().getDimensionPixelSize(DimenResources.content_img_width);
            int anInt3 = this.activity.getResources().getDimensionPixelSize(DimenResources.content_img_height);
            loadImageWithSize(localImageMsgItem1.image, localChatItemViewHolder.avatarView, DrawableIds.pub_message_img_big_default, v0, anInt3);
            PublicShareInfo localPublicShareInfo1 = localChatItemViewHolder.shareInfo;
            String localObject = applyPixelWidth(localImageMsgItem1.image);
            localPublicShareInfo1.articleImageUrl = localObject;
            localChatItemViewHolder.shareInfo.showImageView = localChatItemViewHolder.avatarView;
            // With an image, the title gets a half-transparent black background and white text.
            localChatItemViewHolder.timeView2.setBackgroundColor(0x80000000);
            localChatItemViewHolder.timeView2.setTextColor(-1);
        }
        // The background is set on every bind, so a recycled view always gets the background
        // matching the current descDivider.
        if (this.descDivider)
            localChatItemViewHolder.statusView.setBackgroundResource(DrawableIds.pub_rich_msg_middle_selector);
        else
            localChatItemViewHolder.statusView.setBackgroundResource(DrawableIds.pub_rich_msg_top_selector);
        if (TextUtils.isEmpty(localImageMsgItem1.title))
        {
            localChatItemViewHolder.timeView2.setVisibility(View.GONE);
        }
        else
        {
            localChatItemViewHolder.timeView2.setVisibility(View.VISIBLE);
            setRichText(param1, localChatItemViewHolder.source, localChatItemViewHolder.timeView2, localImageMsgItem1.title);
            localChatItemViewHolder.shareInfo.articleTitle = localImageMsgItem1.title;
        }
        if (!TextUtils.isEmpty(localImageMsgItem1.text))
        {
            PublicShareInfo localPublicShareInfo3 = localChatItemViewHolder.shareInfo;
            String str2;
            // Share content is cut to 40 characters plus "...": a 50-character text becomes 43
            // characters, and one of exactly 40 stays whole. Empty text leaves articleContent as
            // it already was on the holder.
            if (localImageMsgItem1.text.length() > 40)
                str2 = localImageMsgItem1.text.substring(0, 40) + "...";
            else
                str2 = localImageMsgItem1.text;
            localPublicShareInfo3.articleContent = str2;
        }
        localChatItemViewHolder.shareInfo.articleUrl = localImageMsgItem1.actionParam;
        // bool is true only when the first article is a "link" with a non-empty actionParam. The
        // same flag is passed to every row's click binding, not worked out per row.
        boolean bool = false;
        if (TextUtils.equals(localImageMsgItem1.actionType, "link") && !TextUtils.isEmpty(localImageMsgItem1.actionParam))
            bool = true;
        // The tag holds the article index: 0 for the top block and i for each later row.
        localChatItemViewHolder.bubbleLayout.setTag(Integer.valueOf(0));
        bindClickListeners(localChatItemViewHolder.bubbleLayout, localImageMsgItem1.actionType, localImageMsgItem1.actionParam, localImageMsgItem1.actionParam, param1, 0, bool, localChatItemViewHolder, localImageMsgItem1.schemaParam);
        localChatItemViewHolder.contentLayout.setVisibility(View.VISIBLE);
        // Rows from the previous bind are removed first, so re-binding a reused view does not
        // stack duplicate rows.
        localChatItemViewHolder.contentLayout.removeAllViews();
        // one row per article after the first
        for (int i = 1; i < localList.size(); i++)
        {
            // Each row gets the first article's actionParam as well as its own.
            String str1 = localImageMsgItem1.actionParam;
            ImageMsgItem localImageMsgItem2 = (ImageMsgItem)localList.get(i);
            View localView = inflateView(LayoutIds.pub_rich_row_item, localChatItemViewHolder.contentLayout);
            LinearLayout localLinearLayout = (LinearLayout)localView.findViewById(ViewIds.pub_msg_rich_raw_content);
            // Both paddings are dp values converted with the screen density. At density 2.0, j =
            // 32 and k = 16 pixels.
            int j = (int)(16.0F * getDensity());
            int k = (int)(8.0F * getDensity());
            // Only the last row (i == size - 1) gets the bottom selector, and all other rows get
            // the middle one. The padding is the same in both cases.
            if (i == -1 + localList.size())
            {
                localLinearLayout.setBackgroundResource(DrawableIds.pub_rich_msg_bottom_selector);
                localLinearLayout.setPadding(j, 0, k, 0);
            }
            else
            {
                localLinearLayout.setBackgroundResource(DrawableIds.pub_rich_msg_middle_selector);
                localLinearLayout.setPadding(j, 0, k, 0);
            }
            TextView localTextView1 = (TextView)localView.findViewById(ViewIds.row_text);
            APImageView localAPImageView = (APImageView)localView.findViewById(ViewIds.row_img);
            // Pinned messages get row titles through buildRichText, and all others get the title
            // as plain text.
            if ((param1 != null) && (param1.pinned))
                localTextView1.setText(buildRichText(localImageMsgItem2.title));
            else
                localTextView1.setText(localImageMsgItem2.title);
            localView.setTag(Integer.valueOf(i));
            bindClickListeners(localView, localImageMsgItem2.actionType, localImageMsgItem2.actionParam, str1, param1, i, bool, localChatItemViewHolder, localImageMsgItem2.schemaParam);
            if (TextUtils.isEmpty(localImageMsgItem2.image))
            {
                localAPImageView.setVisibility(View.GONE);
            }
            else
            {
                localAPImageView.setVisibility(View.VISIBLE);
                loadImageResource(localImageMsgItem2.image, localAPImageView, DrawableIds.pub_msg_todo_img_default);
            }
            localChatItemViewHolder.contentLayout.addView(localView);
        }
    }

    @Override
    public final void initViews(View param0)
    {
        ((ChatItemViewHolder)param0.getTag()).avatarView.setImageResource(DrawableIds.pub_message_img_big_default);
        // The placeholder is set before recycleHolder, so a reused view does not show the previous
        // article's picture while its next image loads.
        recycleHolder(param0);
    }
}
