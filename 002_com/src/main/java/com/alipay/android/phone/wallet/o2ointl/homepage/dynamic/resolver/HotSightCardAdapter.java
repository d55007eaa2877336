/*
 * Binds each page of the hot sight pager: every itemList entry becomes one card with three shop
 * slots. onBindViewHolder asks the holder's findShopWithTags for one shop with tags, renders that
 * shop with the text layout and flow tags and the other slots with the image layout, then sets a
 * click listener carrying the page's jumpUrl and a 1-based spm id. Layout ids, the typeface and
 * the tab list all come from the holder, so its refresh must have filled them before the adapter
 * binds.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioFrameLayout;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import android.util.TypedValue;

class HotSightCardAdapter extends RecyclerView.Adapter<HotSightResolverV2$CardViewHolder> {
    final HotSightResolverV2$Holder holder;
    final JSONArray itemList;

    HotSightCardAdapter(HotSightResolverV2$Holder holder, JSONArray jSONArray) {
        this.holder = holder;
        this.itemList = jSONArray;
    }

    @Override
    public int getItemCount() {
        // Page count follows the tabs built in refresh, one per JSON object entry, not
        // itemList.size().
        return holder.tabViews.size();
    }

    @Override
    public void onBindViewHolder(HotSightResolverV2$CardViewHolder viewHolder, int position) {
        JSONObject itemJObj = this.itemList.getJSONObject(position);
        JSONArray shopList = itemJObj.getJSONArray(HotSightResolverV2$Attrs.shopList);
        // Pages whose shopList is missing or has fewer than three shops bind nothing and get no
        // click listener.
        if (shopList != null && shopList.size() >= 3) {
            // Index of one shop with a non-empty tags array, or -1, in which case every slot uses
            // the image layout.
            int randomTagIndex = HotSightResolverV2$Holder.findShopWithTags(shopList, 0, 3);
            FrameLayout[] fls = new FrameLayout[3];
            for (int i = 0; i < 3; i++) {
                JSONObject shopData = shopList.getJSONObject(i);
                if (shopData != null) {
                    boolean hasTags;
                    View shopView;
                    // hasTags is true for every slot except the chosen one; true selects
                    // cardLayoutIds[0] and bindShopImage, false selects cardLayoutIds[1] and
                    // bindFlowTags.
                    if (i != randomTagIndex) {
                        hasTags = true;
                    } else {
                        hasTags = false;
                    }
                    // Slots are found by the tags l0, l1 and l2; a missing slot is skipped and
                    // leaves fls[i] null.
                    fls[i] = (FrameLayout) viewHolder.itemView.findViewWithTag("l" + i);
                    if (fls[i] != null) {
                        // Clearing first keeps a rebound, recycled page from stacking old shop
                        // views.
                        fls[i].removeAllViews();
                        shopView = MistLayoutInflater.from(viewHolder.itemView.getContext()).inflate(hasTags ? holder.cardLayoutIds[0] : holder.cardLayoutIds[1], fls[i], false);
                        fls[i].addView(shopView);
                        TextView cardIndex = (TextView) shopView.findViewWithTag("cardIndex");
                        // Yields 01, 02 and 03 for the three slots.
                        cardIndex.setText("0" + (i + 1));
                        if (holder.typeface != null) {
                            cardIndex.setTypeface(holder.typeface);
                            // On screens below 300 dpi the custom font is shrunk by 1 dp, taken
                            // off the current pixel size.
                            if (cardIndex.getResources().getDisplayMetrics().densityDpi < 300) {
                                cardIndex.setTextSize(TypedValue.COMPLEX_UNIT_PX, cardIndex.getTextSize() - CommonUtils.dp2Px(1.0f));
                            }
                        }
                        TextView tvName = (TextView) shopView.findViewWithTag(HotSightResolverV2$Attrs.shopName);
                        tvName.setText(shopData.getString(HotSightResolverV2$Attrs.shopName));
                        // The first, larger slot allows a two-line name; the others get one line.
                        tvName.setMaxLines(i == 0 ? 2 : 1);
                        if (hasTags) {
                            holder.bindShopImage(shopView, shopData, i);
                        } else {
                            holder.bindFlowTags(shopView, shopData.getJSONArray(HotSightResolverV2$Attrs$Config.tags), i);
                        }
                    }
                }
            }
            // Fixes the first frame to the same 1.526 ratio that bindShopImage uses for slot 0's
            // image.
            if (fls[0] != null) {
                ((FixedRatioFrameLayout) fls[0]).getFixedRatioSupporter().setRatio(1.526f);
            }
            final String jumpUrl = itemJObj.getString("jumpUrl");
            // position + 1 gives a 1-based page number in the click spm id; the same id is tagged
            // on the view and handed to the listener.
            String clickSpmId = IntlSpmTracker.buildSeedID__X_N("a108.b553.c6835.d11880", position + 1);
            holder.setViewSpmTag(viewHolder.itemView, clickSpmId);
            viewHolder.itemView.setOnClickListener(new HotSightCardClickListener(this, clickSpmId, jumpUrl));
        }
    }

    @Override
    public HotSightResolverV2$CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int argument is ignored; every page inflates the layout read from the config's page
        // key.
        return new HotSightResolverV2$CardViewHolder(holder.inflate(holder.cardLayoutId, viewGroup, false));
    }
}
