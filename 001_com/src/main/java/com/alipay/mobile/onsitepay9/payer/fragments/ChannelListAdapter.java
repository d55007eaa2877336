/*
 * Supplies the rows of the channel-switch list. The constructor copies the given channels and
 * appends one "EXTRA_CHANNEL_NEW_CARD" entry, so the list always ends with an add-card row.
 * getView fills each row with a name, a bank icon and a right-hand marker: a check for the
 * selected channel, an arrow for the add-card row, nothing otherwise. It greys out rows that
 * isEnabled rejects. ChannelItemClickListener reads rows back by position through getItem.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.ArrayList;
import java.util.List;

final class ChannelListAdapter extends BaseAdapter {
    /**
     * Text colours for enabled and greyed-out rows; 0xff777777 is an opaque grey.
     */
    private static int enabledTextColor = Color.BLACK;
    private static int disabledTextColor = 0xff777777;
    
    /**
     * A copy of the caller's list plus the appended add-card entry; the caller's list is not
     * modified.
     */
    private List<OspPayChannelMode> channels;
    /**
     * Matched against each row by assignedChannel to decide where the check mark goes; when null,
     * no row is marked.
     */
    private OspPayChannelMode selectedChannel;
    private LayoutInflater inflater;
    private Context context;

    public ChannelListAdapter(Context ctx, OspPayChannelMode selectedChannelMode, List<OspPayChannelMode> srcChannels) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        selectedChannel = selectedChannelMode;
        // Copying keeps the add-card entry out of the caller's list. A null srcChannels throws
        // here.
        channels = new ArrayList<OspPayChannelMode>(srcChannels);
        OspPayChannelMode addChannel = new OspPayChannelMode();
        addChannel.channelType = "EXTRA_CHANNEL_NEW_CARD";
        // enable is set to TRUE so that isEnabled lets the add-card row be tapped.
        addChannel.enable = Boolean.TRUE;
        addChannel.instId = "AP_ADDBANKCARD";
        channels.add(addChannel);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final int getCount() {
        return channels.size();
    }

    @Override
    public final Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just the positions.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        View view = convertView;
        ChannelViewHolder holder;
        OspPayChannelMode channelMode = channels.get(position);
        // Views are recycled: a row is inflated and its holder stored as the tag only when there
        // is no convertView, and otherwise the holder of the recycled row is reused. Every
        // property below is therefore set on each call, so nothing left over from the row's
        // previous channel shows through.
        if (view == null) {
            view = inflater.inflate(Layout2.list_item_channel, container, false);
            holder = new ChannelViewHolder();
            holder.listItem = (AUSingleTitleListItem) view.findViewById(Id.channel_list_item);
            view.setTag(holder);
        } else {
            holder = (ChannelViewHolder) view.getTag();
        }

        holder.listItem.getLeftImageView().setVisibility(View.VISIBLE);
        // The default bank image is set first, then loadChannelIcon is called with the channel's
        // instId for this row's icon view.
        holder.listItem.setLeftImage(Drawable2.bank_default);
        if (TextUtils.equals("EXTRA_CHANNEL_NEW_CARD", channelMode.channelType)) {
            holder.listItem.setLeftText(context.getString(OnsitePayStrings.add_card));
        } else {
            // Regular channels take their display name from HelpUtils, with "" as the last
            // argument.
            String channelName = HelpUtils.getFixedChannelName(context, channelMode, "");
            holder.listItem.setLeftText(channelName);
        }
        
        PayChannelUtils.loadChannelIcon(channelMode.instId, holder.listItem.getLeftImageView());
        AUIconView rightImg = holder.listItem.getArrowImage();
        // Selection is matched by assignedChannel value, not by object identity; TextUtils.equals
        // treats two null values as equal.
        boolean selected = selectedChannel != null && TextUtils.equals(selectedChannel.assignedChannel, channelMode.assignedChannel);
        // The check mark takes priority over the add-card arrow; any other row hides the marker
        // with GONE.
        if (selected) {
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setIconfontUnicode(context.getResources().getString(R.string.iconfont_selected));
            rightImg.setIconfontColor(context.getResources().getColor(R.color.AU_COLOR_LINK));
        } else if (TextUtils.equals(channelMode.channelType, "EXTRA_CHANNEL_NEW_CARD")) {
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setIconfontUnicode(context.getResources().getString(R.string.iconfont_right_arrow));
            rightImg.setIconfontColor(context.getResources().getColor(R.color.table_arrow_color));
        } else {
            rightImg.setVisibility(View.GONE);
        }
        // Disabled rows get a dimmed icon (alpha 100 instead of 255) and grey text, and enabled
        // rows are reset to full alpha and black because views are recycled.
        if (!isEnabled(position)) {
            holder.listItem.getLeftImageView().setAlpha(100);
            holder.listItem.getLeftTextView().setTextColor(disabledTextColor);
        } else {
            holder.listItem.getLeftImageView().setAlpha(255);
            holder.listItem.getLeftTextView().setTextColor(enabledTextColor);
        }
        return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        // A null entry, or an enable that is null or FALSE, counts as disabled; only Boolean.TRUE
        // enables a row.
        OspPayChannelMode channelMode = channels.get(position);
        return channelMode != null && Boolean.TRUE.equals(channelMode.enable);
    }
    
}
