/*
 * Binds ShopItem rows in a store list: name, address and distance text, plus an address area and a
 * map button. Each of the two is made clickable only when the item has the data it needs. Both
 * views carry the row position as their tag, and one shared onClick routes taps by view id to the
 * StoreClickListener.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.shop.model.ShopItem;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;

public final class StoreInfoAdapter extends PassListAdapter implements View.OnClickListener {
    /**
     * Public and may be null; taps are dropped while it is unset.
     */
    public StoreClickListener listener;

    public StoreInfoAdapter(Context context, ListView passList, ArrayList<ShopItem> itemList, ListMoreListener refreshListener) {
        super(context, passList, itemList, refreshListener);
    }

    private ShopItem getStoreItem(int position) {
        // Items come from the parent adapter's list and are cast to ShopItem.
        return (ShopItem) this.items.get(position);
    }

    public final Object getItem(int position) {
        return getStoreItem(position);
    }

    public final View getItemView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so each view state below is set on both branches
        // to clear whatever an earlier item left behind.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.kb_store_info_item, parent, false);
        }
        ShopItem store = getStoreItem(position);
        ((APTextView) ViewHolderUtils.findViewWithCache(convertView, R.id.store_name)).setText(store.name);
        ((APTextView) ViewHolderUtils.findViewWithCache(convertView, R.id.store_address)).setText(store.address);
        ((APTextView) ViewHolderUtils.findViewWithCache(convertView, R.id.store_distance)).setText(store.distance);
        APRelativeLayout wrapView = (APRelativeLayout) ViewHolderUtils.findViewWithCache(convertView, R.id.shop_wrap);
        if (StringUtils.isNotEmpty(store.detailUrl)) {
            // The tag carries the position for onClick; the detail URL itself is not read here.
            wrapView.setTag(Integer.valueOf(position));
            wrapView.setClickable(true);
            wrapView.setEnabled(true);
            wrapView.setOnClickListener(this);
        } else {
            // Without a detail URL, the area is disabled and its listener removed, so a recycled
            // row cannot fire for a stale position.
            wrapView.setClickable(false);
            wrapView.setEnabled(false);
            wrapView.setOnClickListener(null);
        }
        APImageButton storeImageBtn = (APImageButton) ViewHolderUtils.findViewWithCache(convertView, R.id.store_map);
        // Both coordinates must be non-empty. If either is missing, the button shows the invalid
        // map icon and is disabled.
        if (StringUtils.isNotEmpty(store.latitude) && StringUtils.isNotEmpty(store.longitude)) {
            storeImageBtn.setTag(Integer.valueOf(position));
            storeImageBtn.setClickable(true);
            storeImageBtn.setEnabled(true);
            storeImageBtn.setImageResource(R.drawable.store_map);
            storeImageBtn.setBackgroundResource(R.drawable.shops_item_bg);
            storeImageBtn.setOnClickListener(this);
        } else {
            storeImageBtn.setClickable(false);
            storeImageBtn.setEnabled(false);
            storeImageBtn.setImageResource(R.drawable.store_map_invalid);
            storeImageBtn.setBackgroundResource(R.drawable.shops_item_bg);
            storeImageBtn.setOnClickListener(null);
        }
        return convertView;
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.shop_wrap) {
            if (this.listener != null) {
                // Reads back the Integer position set in getItemView. A view only gets this
                // listener in the branch that also sets its tag.
                this.listener.onClickAddress(((Integer) view.getTag()).intValue());
            }
        } else if (view.getId() == R.id.store_map && this.listener != null) {
            this.listener.onClickMap(((Integer) view.getTag()).intValue());
        }
    }
}
