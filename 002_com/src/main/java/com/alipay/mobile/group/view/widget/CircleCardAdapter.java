package com.alipay.mobile.group.view.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;

/**
 * The circles of the profile card in a horizontal list: logo and title, a tap opens the circle's
 * schema. The "more" entry shows the more icon.
 */
final class CircleCardAdapter extends BaseAdapter {
    final MyJoinedCardView view;

    CircleCardAdapter(MyJoinedCardView view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        return view.cardItems == null ? 0 : view.cardItems.size();
    }

    @Override
    public Object getItem(int position) {
        return view.cardItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = LayoutInflater.from(view.getContext()).inflate(GroupLayoutIds.layout_group_myjoined_item, parent, false);
        }
        final CardItem2 item = (CardItem2) getItem(position);
        ImageView icon = (ImageView) itemView.findViewById(IdRes.iv_icon);
        TextView name = (TextView) itemView.findViewById(IdRes.tv_name);
        // The first item gets the large left padding, the others the small one.
        itemView.setPadding(position == 0 ? view.paddingLarge : view.paddingSmall, 0, 0, 0);
        if (item.isMore) {
            icon.setImageDrawable(view.moreIcon);
        } else if (view.imageService != null) {
            view.imageService.loadImage(item.logoUrl, icon, view.defaultIcon, view.logoSize, view.logoSize, "myJoinedCard");
        } else {
            icon.setImageDrawable(view.defaultIcon);
        }
        name.setText(item.title == null ? "" : item.title);
        itemView.setOnClickListener(new CircleItemClickListener(item));
        return itemView;
    }

    /**
     * Opens the item's schema; an empty schema does nothing.
     */
    static final class CircleItemClickListener implements View.OnClickListener {
        final CardItem2 item;

        CircleItemClickListener(CardItem2 item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(item.schema)) {
                return;
            }
            try {
                JumpUtil.startActivity(item.schema);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("MyJoinedCardView", e);
            }
        }
    }
}
