/*
 * Feeds the channel switch dialog's list with one row per payment channel. The constructor builds
 * a fixed row order: the caller's channels, then a synthetic add-card row, then disabled channels
 * read from config. getView fills a recycled row through ChannelViewHolder, choosing title, icon,
 * a trailing mark and enabled or greyed styling, and isEnabled is the single rule both for that
 * styling and for the list. The click listener reads rows back through getItem, so positions must
 * match this order.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.ArrayList;
import java.util.List;

final class ChannelListAdapter extends BaseAdapter {
    /**
     * ARGB ints used as the title color of disabled and enabled rows.
     */
    private static int DISABLED_TEXT_COLOR = -8947849;
    private static int ENABLED_TEXT_COLOR = -16777216;
    /**
     * The adapter's own copy of the rows; the caller's list is never changed by the appends below.
     */
    private List channels;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The channel currently in use; its row gets the selected mark. May be null, in which case no
     * row is marked.
     */
    private OspPayChannelMode selectedMode;

    public ChannelListAdapter(Context context2, OspPayChannelMode selectedMode2, List channelList) {
        this.context = context2;
        this.inflater = LayoutInflater.from(context2);
        this.selectedMode = selectedMode2;
        // Example: 3 caller channels plus 2 disabled ones from config give 6 rows, with the
        // add-card row at position 3.
        this.channels = new ArrayList(channelList);
        // The add-card row is recognised later only by its channelType, and its channelDisable is
        // FALSE so it is always enabled and tappable.
        OspPayChannelMode addCard = new OspPayChannelMode();
        addCard.channelType = "EXTRA_CHANNEL_NEW_CARD";
        addCard.enable = Boolean.TRUE;
        addCard.instId = "AP_ADDBANKCARD";
        addCard.channelDisable = Boolean.FALSE;
        this.channels.add(addCard);
        // Null or empty config adds nothing; disabled channels always follow the add-card row.
        List disableChannels = ConfigUtilBiz.readDisableChannelsInfo();
        if (disableChannels != null && !disableChannels.isEmpty()) {
            this.channels.addAll(disableChannels);
        }
    }

    public final int getCount() {
        return this.channels.size();
    }

    public final Object getItem(int position) {
        return this.channels.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder viewHolder = null;
        OspPayChannelMode pos = (OspPayChannelMode)this.channels.get(position);
        // Inflates and caches views only when the list has no row to reuse; a reused row's holder
        // comes back from its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(LayoutResources.list_item_channel, parent, false);
            viewHolder = new ChannelViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(IdResources.left_icon);
            viewHolder.title = (TextView) convertView.findViewById(IdResources.left_text);
            viewHolder.subtitle = (TextView) convertView.findViewById(IdResources.left_sub_text);
            viewHolder.arrow = (AUIconView) convertView.findViewById(IdResources.right_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChannelViewHolder) convertView.getTag();
        }
        boolean b;
        // The add-card row takes a fixed string; every other row gets its name from OspHelpUtils.
        if (TextUtils.equals("EXTRA_CHANNEL_NEW_CARD", pos.channelType)) {
            viewHolder.title.setText(this.context.getString(StringIds.add_card));
        } else {
            String channelName = OspHelpUtils.getFixedChannelName(this.context, pos);
            viewHolder.title.setText(channelName);
        }
        OspHelper.loadChannelIcon(pos.instId, viewHolder.icon);
        AUIconView arrow = viewHolder.arrow;
        // A row is marked selected only if a selected mode exists, its assignedChannel equals this
        // row's (two nulls count as equal) and the row is enabled.
        if (this.selectedMode != null
                && TextUtils.equals(this.selectedMode.assignedChannel, pos.assignedChannel)
                && this.isEnabled(position)) {
            b = true;
        } else {
            Object o1 = null;
            b = false;
        }
        // Mark choice: selected row shows a link-colored check, the add-card row shows a grey
        // arrow, any other row hides the mark.
        if (b) {
            arrow.setVisibility(View.VISIBLE);
            arrow.setIconfontUnicode(this.context.getResources().getString(R.string.iconfont_selected));
            arrow.setIconfontColor(this.context.getResources().getColor(R.color.AU_COLOR_LINK));
        } else if (TextUtils.equals(pos.channelType, "EXTRA_CHANNEL_NEW_CARD")) {
            arrow.setVisibility(View.VISIBLE);
            arrow.setIconfontUnicode(this.context.getResources().getString(R.string.iconfont_right_arrow));
            arrow.setIconfontColor(this.context.getResources().getColor(R.color.table_arrow_color));
        } else {
            arrow.setVisibility(View.GONE);
        }
        // Every styling property is set on both branches because the row view may be reused from a
        // row in the other state.
        if (!this.isEnabled(position)) {
            if (!TextUtils.isEmpty(pos.detail)) {
                viewHolder.subtitle.setText(pos.detail);
                viewHolder.subtitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitle.setVisibility(View.GONE);
            }
            // ImageView alpha runs 0 to 255, so 100 dims the icon and 255 restores it fully
            // opaque.
            viewHolder.icon.setAlpha(100);
            viewHolder.title.setTextColor(DISABLED_TEXT_COLOR);
            return convertView;
        }
        viewHolder.subtitle.setVisibility(View.GONE);
        viewHolder.icon.setAlpha(255);
        viewHolder.title.setTextColor(ENABLED_TEXT_COLOR);
        return convertView;
    }

    /**
     * A null entry, or one whose channelDisable is TRUE, is disabled; a null channelDisable counts
     * as enabled.
     */
    public final boolean isEnabled(int position) {
        OspPayChannelMode posMode = (OspPayChannelMode)this.channels.get(position);
        return posMode != null && (posMode.channelDisable == null || !posMode.channelDisable.booleanValue());
    }
}
