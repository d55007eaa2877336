/*
 * Binds a list of shop records into a RecyclerView, one RecommendListViewHolder per row, and sends
 * tracking events for each row. On bind, each row is tagged with an SPM id built from its 1-based
 * position and reports an SPM exposure. A separate exposure event is sent only once per shop id,
 * remembered in logMap until clearLogMap is called. Tapping a row opens ShopDetailWebActivity with
 * the shop id and current city, then logs click events. setDataSet replaces the list only when the
 * new one is non-empty.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopDetailWebActivity;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.widget.RecommendListViewHolder;

import java.util.HashMap;
import java.util.List;

public class SearchShopListAdapter extends RecyclerView.Adapter {
	private List shopList;
	/**
	 * Maps a shop id to the position string at which its one-time exposure event was sent; an
	 * existing entry suppresses repeats.
	 */
	private HashMap logMap = new HashMap();
	Context context;
	/**
	 * When true, only the one-time exposure event is skipped; the SPM exposure still runs on every
	 * bind.
	 */
	private boolean skipExposeLog = false;
	String currentCity;
	IntlSpmHandler spmHandler;

	public SearchShopListAdapter(Context context, List shopList, boolean skipExposeLog, String currentCity, IntlSpmHandler spmHandler2) {
		this.shopList = shopList;
		this.context = context;
		this.skipExposeLog = skipExposeLog;
		this.currentCity = currentCity;
		this.spmHandler = spmHandler2;
	}

	public void clearLogMap() {
		logMap.clear();
	}

	@Override
	public int getItemCount() {
		return shopList != null ? shopList.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Delegates to the typed overload; the cast holds because onCreateViewHolder only creates
		// RecommendListViewHolder instances.
		onBindViewHolder((RecommendListViewHolder) holder, position);
	}

	public void onBindViewHolder(RecommendListViewHolder holder, int position) {
		// A position past the end of the list binds nothing instead of throwing.
		if(shopList != null && position < shopList.size()) {
			O2oShopInfo shopInfo = (O2oShopInfo)shopList.get(position);
			holder.refreshData(shopInfo, position);

			//SPM EXPOSE log
			View itemView = holder.getRootView();
			// The seed id receives position + 1, so the row at position 0 is tagged as item 1.
			String itemSpmID = IntlSpmTracker.buildSeedID__X$N("a108.b1604.c2897", position + 1);
			IntlSpmTracker.setViewSpmTag(itemView, itemSpmID);
			IntlSpmTracker.newInstance(spmHandler, itemSpmID)
							.addExtParam("shopid", shopInfo.shopId)
							.addExtParam("name", shopInfo.shopName)
							.exposure(itemView.getContext());

			// A row rebound while scrolling finds its shop id already in logMap and sends nothing.
			// Note that param3 carries the 0-based position, unlike the 1-based SPM id.
			if(TextUtils.isEmpty((CharSequence)logMap.get(shopInfo.shopId)) && !skipExposeLog) {
				O2oTrackHelper.newInstance("UC_Global_054", "expose_shop").setParam1AsSiteId()
						.setParam2(shopInfo.shopId).setParam3(String.valueOf(position)).slide();
				logMap.put(shopInfo.shopId, String.valueOf(position));
			}
		} 
	}

	@Override
	public RecommendListViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		RecommendListViewHolder holder = RecommendListViewHolder.getInstance(context, parent);
		holder.setOnItemClickListener(new RecommendListViewHolder.OnItemClickListener() {

			@Override
			public void onItemClick(O2oShopInfo shopInfo, int position) {
				// Drops a tap that follows the previous one too quickly, so rapid taps do not open
				// the page twice.
				if(CommonUtils.isFastClick()) {
					return;
				}
				Intent intent = new Intent();  
				intent.setClass(context, ShopDetailWebActivity.class);
				intent.putExtra("shopId", shopInfo.shopId);
				intent.putExtra("currentCity", currentCity);
				AlipayUtils.startActivity(intent);  
				//SPM CLICK log
				String itemSpmID = IntlSpmTracker.buildSeedID__X$N("a108.b1604.c2897", position + 1);
				IntlSpmTracker.newInstance(spmHandler, itemSpmID)
									.addExtParam("shopid", shopInfo.shopId)
									.addExtParam("name", shopInfo.shopName)
									.click(parent.getContext());

				// Falls back to the current site id when no city was passed in.
				O2oTrackHelper.newInstance("UC_Global_016", "button_shop_click").setParam1AsSiteId(TextUtils.isEmpty(currentCity) ? O2oTrackHelper.getCurrentSiteId() : currentCity)
													.setParam2(shopInfo.shopId).click();
			}
		});
		return holder;
	}

	public void setDataSet(List shopList) {
		// A null or empty list is ignored and the old rows stay visible, so this cannot be used to
		// clear the adapter.
		if(shopList != null && shopList.size() > 0) {
			this.shopList = shopList;
			// Clearing the handler's exposure keys lets rows of the new list report SPM exposure
			// again.
			spmHandler.clearExposureKeyList();
			notifyDataSetChanged();
		}
	}
}
