/*
 * Adapter for the grid of frequently followed accounts, which adds one trailing "all follows"
 * entry after at most eight accounts. Each cell is inflated once, sized from the host's screen
 * scale and reused through a view holder kept in the view tag. Binding takes the context, image
 * service, icon size and default icon from the host. Account cells cache their 1-based position in
 * the channel tracker, and the trailing cell can queue a pending tracker event.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.beehive.util.ListUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.pubsvc.life.model.bean.FrequentlyItemShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.ArrayList;
import java.util.List;

final class FrequentlyFollowAdapter extends BaseAdapter {
    private static final String TAG = "PP_FrequentlyFollowList";

    /**
     * Raw list that is cast to FrequentlyItemShowModel on every read.
     */
    List items = new ArrayList();
    final FrequentlyFollowList host;
    /**
     * When true, showing the trailing entry sets a pending tracker event.
     */
    boolean showAllEntry = false;

    FrequentlyFollowAdapter(FrequentlyFollowList frequentlyFollowList) {
        host = frequentlyFollowList;
    }

    FrequentlyFollowAdapter(FrequentlyFollowList frequentlyFollowList, byte unused) {
        this(frequentlyFollowList);
    }

    public FrequentlyItemShowModel getModel(int position) {
        return items == null ? null : (FrequentlyItemShowModel) items.get(position);
    }

    @Override
    public int getCount() {
        // One extra slot for the trailing entry, capped at nine: no items gives 1, five items give
        // 6, eight give 9, and twelve also give 9, so only the first eight are shown.
        return ListUtil.isEmpty(items) ? 1 : (items.size() <= 8 ? items.size() + 1 : 9);
    }

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrequentlyFollowViewHolder holder;
        // Only new cells are inflated and sized; recycled cells keep their layout params and just
        // fetch the holder from the tag.
        if (null == convertView) {
            holder = new FrequentlyFollowViewHolder();
            convertView = LayoutInflater.from(this.host.context).inflate(R.layout.frequently_follow_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.frequently_follow_icon);
            holder.name = (TextView) convertView.findViewById(R.id.frequently_follow_name);
            holder.layout = convertView.findViewById(R.id.frequently_follow_layout);
            convertView.setTag(holder);

            ViewGroup.LayoutParams iconLayoutparams = holder.icon.getLayoutParams();
            if (null == iconLayoutparams) {
                // The icon is a square of 120 times the screen scale, so a scale of 0.5 gives 60
                // px; the cell container below is 240 by 260, scaled the same way.
                iconLayoutparams = new RelativeLayout.LayoutParams((int) (120.0f * this.host.screenScale), (int) (120.0f * this.host.screenScale));
            } else {
                iconLayoutparams.width = (int) (120.0f * this.host.screenScale);
                iconLayoutparams.height = (int) (120.0f * this.host.screenScale);
            }

            holder.icon.setLayoutParams(iconLayoutparams);

            android.view.ViewGroup.LayoutParams layoutParams = holder.layout.getLayoutParams();
            if (null == layoutParams) {
                layoutParams = new android.view.ViewGroup.LayoutParams((int) (240.0f * this.host.screenScale), (int) (260.0f * this.host.screenScale));
            } else {
                layoutParams.width = (int) (240.0f * this.host.screenScale);
                layoutParams.height = (int) (260.0f * this.host.screenScale);
            }

            holder.layout.setLayoutParams(layoutParams);
        } else {
            holder = (FrequentlyFollowViewHolder) convertView.getTag();
        }

        // If any holder view is missing, the cell is logged and returned without binding.
        if (null == holder || null == holder.name || null == holder.icon || null == holder.layout) {
            LogCatLog.d(TAG, "holder" + holder);
            return convertView;
        }

        try {
            // Trailing entry test: position 8 when there are more than eight items, otherwise the
            // slot just after the last item, which is position 0 for an empty list.
            if (position == 8 || position == items.size()) {
                Drawable icon = ContextCompat.getDrawable(this.host.context, R.drawable.frequently_more);
                this.host.imageService.loadImage(null, holder.icon, icon, this.host.iconSize, this.host.iconSize, "public_platform");
                holder.name.setText(this.host.context.getString(R.string.all_follows));
                holder.name.setTextColor(Color.parseColor("#108EE9"));
                if (showAllEntry) {
                    ChannelTracker.setPendingEvent();
                }
            } else {
                FollowAccountBaseInfo accountInfo = ((FrequentlyItemShowModel) items.get(position)).accountInfo;
                this.host.imageService.loadImage(accountInfo.avatar, holder.icon, this.host.defaultIcon, this.host.iconSize,
                        this.host.iconSize, "public_platform");
                holder.name.setText(accountInfo.name);
                holder.name.setTextColor(Color.parseColor("#333333"));

                // Records the 1-based display position for this account id, so the third cell
                // caches 3.
                ChannelTracker.cacheCountByKey(accountInfo.followObjectId, position + 1);
            }
        } catch (Throwable e) {
            LogCatLog.e(TAG, e);
        }
        return convertView;
    }

}
