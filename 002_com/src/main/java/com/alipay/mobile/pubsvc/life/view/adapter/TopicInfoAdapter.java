/*
 * Lists topic entries, each showing an image, title and subtitle. getView reuses rows by keeping a
 * RichItemHolder in the view's tag. Each image is loaded through the multimedia image service with
 * a solid colour placeholder.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.publicsvc.ppchat.proguard.holder.RichItemHolder;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.pb.TopicInfoItem;

import java.util.List;

public final class TopicInfoAdapter extends BaseAdapter {
    protected final LayoutInflater inflater;
    /**
     * Shown while an image loads; one instance is shared by all rows.
     */
    private final Drawable placeholder;
    private MultimediaImageService imageService;
    /**
     * May be null. getCount then reports 0, so the list asks getView for no rows.
     */
    private List items;

    public TopicInfoAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        this.placeholder = new ColorDrawable(0xffe5e5e9);
    }

    @Override
    public final int getCount() {
        int i = 0;
        if (this.items != null) {
            i = this.items.size();
        }
        return i;
    }

    /**
     * Returns null when the list is null; otherwise the entry is cast to TopicInfoItem.
     */
    @Override
    public final Object getItem(final int position) {
        TopicInfoItem topicInfoItem = null;
        if (this.items != null) {
            topicInfoItem = (TopicInfoItem) this.items.get(position);
        }
        return topicInfoItem;
    }

    @Override
    public final long getItemId(final int position) {
        // The position itself is the id, so ids change when the list order changes.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        RichItemHolder viewHolder;
        // Only a new row is inflated and has its views looked up; a recycled row takes its holder
        // from the tag set here.
        if (view == null) {
            view = this.inflater.inflate(LayoutIds.layout_item_life_special, parent, false);
            viewHolder = new RichItemHolder();
            viewHolder.icon = (APImageView) view.findViewById(ViewIds.item_image_view);
            viewHolder.title = (APTextView) view.findViewById(ViewIds.item_name);
            viewHolder.subtitle = (APTextView) view.findViewById(ViewIds.item_desc);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RichItemHolder) view.getTag();
        }
        TopicInfoItem item = (TopicInfoItem) this.items.get(position);
        // Clears the recycled row's old image so it does not show while the new one loads.
        viewHolder.icon.setImageDrawable(null);
        this.imageService.loadImage(item.imgUrl, viewHolder.icon, this.placeholder, "public_platform");
        viewHolder.title.setText(item.title);
        viewHolder.subtitle.setText(item.subTitle);
        return view;
    }
}
