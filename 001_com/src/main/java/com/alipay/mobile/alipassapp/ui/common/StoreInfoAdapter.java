/*
 * Renders each ShopInfoItem as a store row showing name, address and distance, with an address
 * area and a map icon that report taps to an AddressMapListener. Each of the two is enabled only
 * when the item has what it needs: a shop id for the address area, and both coordinates for the
 * map icon. The row position is kept as the view tag and handed to the listener in onClick.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.shop.model.ShopInfoItem;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;

public final class StoreInfoAdapter extends LoadMoreListAdapter implements View.OnClickListener {

	/**
	 * Public and not set by the constructor; while it is null, taps on rows are ignored.
	 */
	public AddressMapListener listener;
	
	
	public StoreInfoAdapter(Context context, ListView listView, ArrayList items, OnListMoreListener listener) {
		super(context, listView, items, listener);
	}
	
	@SuppressWarnings("unchecked")
	private ShopInfoItem getStoreAt(int position) {
		// Casts without checking, so every entry in items must be a ShopInfoItem.
		return (ShopInfoItem) items.get(position);
	}


	@Override
	public Object getItem(int position) {
		return getStoreAt(position);
	}


	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// get the view
		if (convertView == null) {
			// A recycled row keeps its earlier listeners and enabled state, which is why both
			// branches below reset them every time.
			convertView = inflater.inflate(R.layout.kb_store_info_item, parent, false);
		}
		// update the cell
		ShopInfoItem shopItem = getStoreAt(position);
		APTextView storeNameText = (APTextView) ViewFinder.findViewCached(convertView, R.id.store_name);
		storeNameText.setText(shopItem.shopName);
		APTextView storeAddressText = (APTextView) ViewFinder.findViewCached(convertView, R.id.store_address);
		storeAddressText.setText(shopItem.address);
		APTextView storeDistanceText = (APTextView) ViewFinder.findViewCached(convertView, R.id.store_distance);
		storeDistanceText.setText(shopItem.distance);
		
		APRelativeLayout wrap = (APRelativeLayout) ViewFinder.findViewCached(convertView, R.id.shop_wrap);
		if (StringUtils.isNotEmpty(shopItem.shopId)){
			// onClick unboxes this Integer position tag and passes it to onClickAddress.
			wrap.setTag(Integer.valueOf(position));
			wrap.setEnabled(true);
			wrap.setClickable(true);
			wrap.setOnClickListener(this); 
		} else {
			wrap.setClickable(false);
			wrap.setEnabled(false);
			wrap.setOnClickListener(null); 
		}
		
		// The map icon is active only when latitude and longitude are both non-empty; if either is
		// missing, it shows the invalid image and takes no clicks.
		APImageButton storeMap = (APImageButton) ViewFinder.findViewCached(convertView, R.id.store_map);
		// 地图图标，根据是否有效选定是否可以点击
		if (StringUtils.isNotEmpty(shopItem.latitude) && StringUtils.isNotEmpty(shopItem.longitude)){
			storeMap.setTag(Integer.valueOf(position));
			storeMap.setClickable(true);
			storeMap.setEnabled(true);
			storeMap.setImageResource(R.drawable.store_map);
			storeMap.setBackgroundResource(R.drawable.shops_item_bg);
			storeMap.setOnClickListener(this);
		} else {
			storeMap.setClickable(false);
			storeMap.setEnabled(false);
			storeMap.setImageResource(R.drawable.store_map_invalid);
			storeMap.setBackgroundResource(R.drawable.shops_item_bg);
			storeMap.setOnClickListener(null);
		}
		return convertView;
	}


	@Override
	public void onClick(View v) {
		// Views are told apart by id, so only the address area and the map icon reach the
		// listener.
		if (v.getId() == R.id.shop_wrap){ // goto shop info
			if (null != listener) {
				listener.onClickAddress((Integer) v.getTag());
			}
		} else if (v.getId() == R.id.store_map) { // goto map view
			if (null != listener) {
				listener.onClickMap((Integer) v.getTag());
			}
		}
	}

	
}
