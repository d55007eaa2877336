/*
 * Binds a list of shop records to RecommendListViewHolder rows, logs an exposure for each bound
 * row and opens the shop detail screen when a row is tapped. Every bind sends an SPM exposure
 * through the shared ShopListSpmHandler, but the O2oTrackHelper exposure goes out only once per
 * shop id until clearLogMap runs, and never when the voucher flag is set. setDataSet swaps in a
 * new list only when it is non-empty, clears the handler's exposure list, then triggers a full
 * rebind.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopDetailDynamicActivity;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oShopInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.RecommendListViewHolder;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;

import java.util.HashMap;
import java.util.List;

public class SearchShopListAdapter extends RecyclerView.Adapter<RecommendListViewHolder> {
    Context mContext;
    private List<O2oShopInfo> mShopInfos;
    String mCityCode;
    private boolean mResourceOfVoucher = false;
    ShopListSpmHandler mSpmHandler;
    /**
     * Maps shop id to the list index at which it was first logged; a non-empty value means that
     * shop's exposure was already sent.
     */
    private HashMap<String, String> logMap = new HashMap<>();

    public SearchShopListAdapter(Context context, List<O2oShopInfo> shopInfos, boolean isResourceOfVoucher, String cityCode,  ShopListSpmHandler shopListSpmHandler) {
        this.mShopInfos = shopInfos;
        this.mContext = context;
        this.mResourceOfVoucher = isResourceOfVoucher;
        this.mCityCode = cityCode;
        this.mSpmHandler = shopListSpmHandler;
    }

    /**
     * Sends the exposure only when the shop id has no recorded index and the adapter is not in
     * voucher mode. For example, shop "s1" bound at index 3 is logged and stored as "3"; a later
     * bind at index 5 is skipped.
     */
    private void trackLog(O2oShopInfo shopInfo, int listIndex) {
        if (TextUtils.isEmpty(this.logMap.get(shopInfo.shopId)) && !mResourceOfVoucher) {
            O2oTrackHelper.newInstance("UC_Global_054", "expose_shop").setParam1AsSiteId().setParam2(shopInfo.shopId).setParam3(String.valueOf(listIndex)).slide();
            this.logMap.put(shopInfo.shopId, String.valueOf(listIndex));
        }
    }

    /**
     * After clearing, every shop is logged again the next time its row is bound.
     */
    public void clearLogMap() {
        this.logMap.clear();
    }

    public int getItemCount() {
        if (this.mShopInfos != null) {
            return this.mShopInfos.size();
        }
        return 0;
    }

    public void onBindViewHolder(RecommendListViewHolder holder, int position) {
        // A null list or a position past the end skips binding, so the holder keeps whatever it
        // showed before.
        if (this.mShopInfos != null && position < this.mShopInfos.size()) {
            O2oShopInfo shopInfo  = this.mShopInfos.get(position);
            holder.refreshData(shopInfo, position);

            View itemView = holder.getRootView();
            // The seed id uses a 1-based position, so the row at position 0 is tagged with index
            // 1.
            String seedId = ShopListSpmTracker.buildSeedID_N("a108.b1604.c2897", position + 1);
            ShopListSpmTracker.setViewSpmTag(itemView, seedId);
            ShopListSpmTracker.newInstance(this.mSpmHandler, seedId).addExtParam("shopid", shopInfo.shopId).exposure(itemView.getContext());
            trackLog(shopInfo, position);
        }
    }


    public RecommendListViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecommendListViewHolder holder = RecommendListViewHolder.getInstance(this.mContext, parent);
        holder.setOnItemClickListener(new RecommendListViewHolder.OnItemClickListener() {
            public void onItemClick(O2oShopInfo data, int index) {
                // Taps that DisplayUtils counts as too fast are ignored entirely, with no
                // navigation and no click logs.
                if (!DisplayUtils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(SearchShopListAdapter.this.mContext, ShopDetailDynamicActivity.class);
                    intent.putExtra("shopId", data.shopId);
                    intent.putExtra("currentCity", SearchShopListAdapter.this.mCityCode);
                    AlipayUtils.startActivity(intent);
                    String spmId = ShopListSpmTracker.buildSeedID_N("a108.b1604.c2897", index + 1);
                    ShopListSpmTracker.newInstance(SearchShopListAdapter.this.mSpmHandler, spmId).addExtParam("shopid", data.shopId).click(parent.getContext());
                    // The site id parameter falls back to the current site id when no city code
                    // was given.
                    O2oTrackHelper.newInstance("UC_Global_016", "button_shop_click").setParam1AsSiteId(TextUtils.isEmpty(SearchShopListAdapter.this.mCityCode) ? O2oTrackHelper.getCurrentSiteId() : SearchShopListAdapter.this.mCityCode).setParam2(data.shopId).click();
                }
            }
        });
        return holder;
    }

    public void setDataSet(List<O2oShopInfo> shopInfos) {
        // A null or empty list is ignored, so the previous list stays shown and the adapter cannot
        // be emptied through this method.
        if (shopInfos != null && shopInfos.size() > 0) {
            this.mShopInfos = shopInfos;
            // The handler's exposure list is cleared before notifyDataSetChanged rebinds the rows,
            // so exposures from the new list are recorded into an emptied list.
            this.mSpmHandler.clearExposureSpmList();
            notifyDataSetChanged();
        }
    }

}
