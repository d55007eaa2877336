/*
 * Backs the followed-accounts list: it keeps FollowAccountShowModel entries sorted by
 * FollowItemComparator, lets callers replace the whole list, upsert one entry or delete one, and
 * binds each entry to a recycled row. Entries are matched by the pair of userId and
 * followObjectId. Rows show the avatar, name, rendered latest message with an unread hint, a time,
 * a badge with the summed unread counts and a pinned background, and each bind logs a card
 * exposure. updateItem and removeItem notify the view, while setItems leaves that to the caller.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.service.SocialSdkUtilService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.message.MsgBizType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class FollowListAdapter2 extends BaseAdapter
{
    private Activity activity;
    /**
     * Pixel size read from a dimension resource, used as both width and height when loading
     * avatars.
     */
    int iconSize;
    /**
     * Set from the constructor's second argument; when it equals 1, updateItem re-adds VIP entries
     * instead of only dropping them.
     */
    private int mode;
    
    private final Comparator comparator;
    private MultimediaImageService imageService = null;
    
    /**
     * Public and holds the caller's model references; it is kept in comparator order only through
     * updateItem and setItems.
     */
    public List items = new ArrayList();
    
    
    public FollowListAdapter2(Activity context, int statusBarHeight)
    {
        comparator = new FollowItemComparator(this);
        activity = context;
        mode = statusBarHeight;
        // Image service looked up from the framework context; getView calls it for every avatar
        // except the placeholder entry.
        imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        iconSize = activity.getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
        
    }
    
    
    /**
     * Returns null for a null model or message; otherwise renders emoji at 8 pixels above the
     * second-line text size, e.g. 36 for a 28-pixel size.
     */
    private CharSequence formatLatestMsg(FollowAccountShowModel model) {
        CharSequence __result = null;
        if (model != null && model.latestMsg != null) {
            __result = PpChatUtils.renderEmojiText(activity, model.latestMsg, 8 + activity.getResources().getDimensionPixelSize(DimenResources.public_home_item_second_text_size));
        }
        
        return __result;
    }
    
    
    public final void updateItem(FollowAccountShowModel item)
    {
        if (item == null)
        {
            return;
        }
        
        if (item != null && StringUtils.isNotBlank(item.latestMsg)) {
            formatLatestMsg(item);
        }
        
        // VIP entries (userVip flag true) are handled apart unless mode is 1.
        if (PubSvcUtil.isTrueFlag(item.userVip) && mode != 1) {
            // the existing entry is only removed, the item is not added again
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                FollowAccountShowModel followData = (FollowAccountShowModel)iterator.next();
                // A match needs both userId and followObjectId to be equal; break stops after the
                // first match, so only one copy is removed.
                if (followData != null && StringUtils.equals(followData.userId, item.userId) && StringUtils.equals(followData.followObjectId, item.followObjectId)) {
                    iterator.remove();
                    break;	
                }
            }
        } else {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                FollowAccountShowModel followData = (FollowAccountShowModel)iterator.next();
                if (followData != null && StringUtils.equals(followData.userId, item.userId) && StringUtils.equals(followData.followObjectId, item.followObjectId)) {
                    iterator.remove();
                    break;	
                }
            }
            // Appended at the end; the sort below moves it to its ranked place.
            items.add(item);
        }
        
        // Sorting on every update keeps the list in comparator order; Collections.sort is stable,
        // so entries that compare equal keep their relative order.
        Collections.sort(items, comparator);
        notifyDataSetChanged();
    }
    
    
    public final void removeItem(String userId, String followObjectId)
    {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            FollowAccountShowModel followData = (FollowAccountShowModel)iterator.next();
            if (followData != null && StringUtils.equals(followData.userId, userId) && StringUtils.equals(followData.followObjectId, followObjectId)) {
                // Removes through the list rather than the iterator; the immediate break keeps the
                // iterator from being advanced afterwards, which would throw
                // ConcurrentModificationException.
                items.remove(followData);
                break;	
            }
        }
        // Notifies even when nothing matched.
        notifyDataSetChanged();
    }
    
    
    public final void setItems(List items)
    {
        // Cleared first, so a null argument leaves the adapter empty.
        this.items.clear();
        if (items != null) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                FollowAccountShowModel item = (FollowAccountShowModel)iterator.next();
                // Null elements are skipped for formatting but are still copied by addAll below.
                if (item != null) {
                    if (StringUtils.isNotBlank(item.latestMsg)) {
                        formatLatestMsg(item);
                    }
                }
            }
            
           this.items.addAll(items);
            // No notifyDataSetChanged here; the caller has to trigger the redraw.
            Collections.sort(this.items, comparator);
        }
    }
    
    
    public final int getCount()
    {
        return items.size();
    }
    
    
    public final Object getItem(int position)
    {
        return items.get(position);
    }
    
    
    public final long getItemId(int position)
    {
        // Ids are positions, so they change whenever a sort reorders the list.
        return position;
    }
    
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        FollowViewHolder viewHolder;
        
        // Inflates a row and caches its child views in a FollowViewHolder tag only when no
        // recycled view is given.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.pplist_list_item, parent, false);
            viewHolder = new FollowViewHolder();
            viewHolder.icon = ((ImageView)convertView.findViewById(ViewIds.publicIcon1));
            viewHolder.name = ((TextView)convertView.findViewById(ViewIds.table_left_text));
            viewHolder.unreadHint = ((TextView)convertView.findViewById(ViewIds.table_left_text_1));
            viewHolder.latestMsg = ((TextView)convertView.findViewById(ViewIds.table_left_text_2));
            viewHolder.itemLayout = convertView.findViewById(ViewIds.item_layout);
            viewHolder.badgeView = (BadgeView)convertView.findViewById(ViewIds.msg_dot_red_bubble);
            viewHolder.noDisturbIcon = (ImageView)convertView.findViewById(ViewIds.nodisturb_icon);
            viewHolder.time = ((TextView)convertView.findViewById(ViewIds.table_right_time));
            convertView.setTag(viewHolder);
            
        }
        else
        {
            viewHolder = (FollowViewHolder)convertView.getTag();
        }
        
        Object data = getItem(position);
        
        if (data != null && data instanceof FollowAccountShowModel)
        {
            FollowAccountShowModel showModel = (FollowAccountShowModel)data;
            // Clears the recycled row's previous avatar before the new image is set or loaded.
            viewHolder.icon.setImageBitmap(null);
            // The "public_no_follow" entry uses a local drawable instead of loading an avatar.
            if (StringUtils.equals(showModel.followObjectId, "public_no_follow"))
            {
                viewHolder.icon.setImageResource(DrawableIds.icon_no_follow);
            }
            else
            {
                imageService.loadImage(showModel.avatar, viewHolder.icon, activity.getResources().getDrawable(DrawableIds.public_platform_default_icon), iconSize, iconSize, "public_platform");
            }
            
            if (showModel.name != null)
            {
                viewHolder.name.setText(showModel.name);
            }
            else
            {
                // Set to empty text so a recycled row never keeps an earlier name.
                viewHolder.name.setText("");
            }
            
            CharSequence latestMsg = null;
            if (StringUtils.isNotBlank(showModel.latestMsg))
            {
                if (showModel.latestMsg.startsWith("[我: ]"))
                {
                    // Strips the fixed prefix from the model itself, so the stored message stays
                    // changed for later binds.
                    showModel.latestMsg = showModel.latestMsg.replace("[我: ]", "");
                }
                
                latestMsg = formatLatestMsg(showModel);
            }
            
            if (latestMsg != null)
            {
                viewHolder.latestMsg.setText(latestMsg);
                // The template unread count wins over the reply count when both are positive; with
                // neither, the hint is removed from the layout.
                if (showModel.unreadTempleCount > 0)
                {
                    viewHolder.unreadHint.setText("[有新通知] ");
                    viewHolder.unreadHint.setVisibility(View.VISIBLE);
                }
                else if(showModel.unreadReplyCount > 0)
                {
					viewHolder.unreadHint.setText("[有新回复] ");
					viewHolder.unreadHint.setVisibility(View.VISIBLE);
				}
                else
                {
                    viewHolder.unreadHint.setVisibility(View.GONE);
                }
                viewHolder.latestMsg.setVisibility(View.VISIBLE);
            }
            else
            {
                // INVISIBLE keeps the message line's space in the layout, while the hint collapses
                // with GONE.
                viewHolder.latestMsg.setVisibility(View.INVISIBLE);
                viewHolder.unreadHint.setVisibility(View.GONE);
            }
            
            // A true disturb flag hides the icon with INVISIBLE, keeping its space; when it is
            // false the icon shows.
            if (showModel.disturb)
            {
                viewHolder.noDisturbIcon.setVisibility(View.INVISIBLE);
            }
            else
            {
                viewHolder.noDisturbIcon.setVisibility(View.VISIBLE);
            }
            
            // Shows the latest message time, falls back to the follow time, and hides the time
            // view when both are 0 or less.
            if (showModel.latestMsgTime > 0L)
            {
                SocialSdkUtilService socialSdkUtilService = (SocialSdkUtilService)AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(SocialSdkUtilService.class.getName());
                
                viewHolder.time.setText(socialSdkUtilService.convertTimeString(activity, 1, DateFormat.is24HourFormat(activity),
                        showModel.latestMsgTime, LocaleHelper.getInstance().getCurrentLanguage()));
                viewHolder.time.setVisibility(View.VISIBLE);
            }
            else if (showModel.gmtFollowTime > 0L)
            {
                SocialSdkUtilService socialSdkUtilService = (SocialSdkUtilService)AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(SocialSdkUtilService.class.getName());
                viewHolder.time.setText(socialSdkUtilService.convertTimeString(activity, 1, DateFormat.is24HourFormat(activity),
                        showModel.gmtFollowTime, LocaleHelper.getInstance().getCurrentLanguage()));
                viewHolder.time.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.time.setVisibility(View.GONE);
            }

            String badgeStyle;
            // The badge is numeric when vip is "1", msgNoteType is "wgtnumber" or "number", or the
            // latest message box is the RECOMMEND biz type; otherwise it is a dot.
            if (StringUtils.equals(showModel.vip, "1") || StringUtils.equals("wgtnumber", showModel.msgNoteType)
                    || StringUtils.equals("number", showModel.msgNoteType) || TextUtils.equals(showModel.latestMsgBox, MsgBizType.RECOMMEND.getCode())) {
                badgeStyle = BadgeView.STYLE_NUM;
            } else {
                badgeStyle = BadgeView.STYLE_POINT;
            }
            // The badge count sums the feeds, reply and template unread counts, e.g. 2 + 1 + 0 =
            // 3.
            viewHolder.badgeView.setStyleAndMsgCount(BadgeStyle.fromString(badgeStyle), showModel.unreadFeedsCount + showModel.unreadReplyCount + showModel.unreadTempleCount);
            
            // Same pinned test as FollowItemComparator.isTop, so rows with this background are
            // also the ones sorted to the top.
            if (showModel.top || "force".equalsIgnoreCase(showModel.topType)) {
                viewHolder.itemLayout.setBackgroundResource(DrawableIds.public_home_top_item_selector);
            } else {
                viewHolder.itemLayout.setBackgroundResource(DrawableIds.public_home_default_item_selector);
            }
            
            // Logs an exposure on every bind, including rebinds while scrolling, with a 1-based
            // position.
            ChannelTracker.logCardExposure(position + 1, showModel.followObjectId, String.valueOf(showModel.unReadMsgCount), "false",
                "native://default", ChannelTracker.getBizTypeLabel(showModel.latestMsgBox), showModel.latestMsgShowType, "",
                showModel.unreadFeedsCount > 0 ? "true":"false", showModel.latestMsg, String.valueOf(showModel.latestMsgTime), "", "");
        }
        
        
        
        return convertView;
    }
}
