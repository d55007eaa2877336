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

/**
 * One page per tab. Positions index itemList directly, and only the first three shops are shown.
 */
class HotSightResolverV2$Holder$5 extends RecyclerView.Adapter<HotSightResolverV2$CardViewHolder> {
    final HotSightResolverV2$Holder this$0;
    final /* synthetic */ JSONArray val$itemList;

    HotSightResolverV2$Holder$5(HotSightResolverV2$Holder holder, JSONArray jSONArray) {
        this.this$0 = holder;
        this.val$itemList = jSONArray;
    }

    @Override
    public int getItemCount() {
        return this$0.tabViews.size();
    }

    @Override
    public void onBindViewHolder(HotSightResolverV2$CardViewHolder viewHolder, int position) {
        JSONObject itemJObj = this.val$itemList.getJSONObject(position);
        JSONArray shopList = itemJObj.getJSONArray(HotSightResolverV2$Attrs.shopList);
        // An item with a missing shop list, or fewer than three shops, leaves the page unbound.
        if (shopList != null && shopList.size() >= 3) {
            int randomTagIndex = HotSightResolverV2$Holder.findShopWithTags(shopList, 0, 3);
            FrameLayout[] fls = new FrameLayout[3];
            for (int i = 0; i < 3; i++) {
                JSONObject shopData = shopList.getJSONObject(i);
                if (shopData != null) {
                    boolean hasTags;
                    View shopView;
                    // The shop picked by findShopWithTags gets the text layout with flow tags and
                    // the others get the image layout. When it returns -1, all three get images.
                    if (i != randomTagIndex) {
                        hasTags = true;
                    } else {
                        hasTags = false;
                    }
                    fls[i] = (FrameLayout) viewHolder.itemView.findViewWithTag("l" + i);
                    if (fls[i] != null) {
                        // The container is cleared first so rebinding a recycled page does not
                        // stack shop views.
                        fls[i].removeAllViews();
                        shopView = MistLayoutInflater.from(viewHolder.itemView.getContext()).inflate(hasTags ? this$0.cardLayoutIds[0] : this$0.cardLayoutIds[1], fls[i], false);
                        fls[i].addView(shopView);
                        TextView cardIndex = (TextView) shopView.findViewWithTag("cardIndex");
                        // This gives "01", "02", "03".
                        cardIndex.setText("0" + (i + 1));
                        if (this$0.typeface != null) {
                            cardIndex.setTypeface(this$0.typeface);
                            // Unit 0 is pixels, so this shrinks the custom font by 1dp on screens
                            // under 300 dpi.
                            if (cardIndex.getResources().getDisplayMetrics().densityDpi < 300) {
                                cardIndex.setTextSize(0, cardIndex.getTextSize() - CommonUtils.dp2Px(1.0f));
                            }
                        }
                        TextView tvName = (TextView) shopView.findViewWithTag(HotSightResolverV2$Attrs.shopName);
                        tvName.setText(shopData.getString(HotSightResolverV2$Attrs.shopName));
                        tvName.setMaxLines(i == 0 ? 2 : 1);
                        if (hasTags) {
                            this$0.bindShopImage(shopView, shopData, i);
                        } else {
                            this$0.bindFlowTags(shopView, shopData.getJSONArray(HotSightResolverV2$Attrs$Config.tags), i);
                        }
                    }
                }
            }
            if (fls[0] != null) {
                ((FixedRatioFrameLayout) fls[0]).getFixedRatioSupporter().setRatio(1.526f);
            }
            // The ratio matches the first shop's image ratio in bindShopImage.
            final String jumpUrl = itemJObj.getString("jumpUrl");
            // Seed numbers are 1-based.
            String clickSpmId = IntlSpmTracker.buildSeedID__X_N("a108.b553.c6835.d11880", position + 1);
            this$0.setViewSpmTag(viewHolder.itemView, clickSpmId);
            viewHolder.itemView.setOnClickListener(new HotSightResolverV2$Holder$5$1(this, clickSpmId, jumpUrl));
        }
    }

    @Override
    public HotSightResolverV2$CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new HotSightResolverV2$CardViewHolder(this$0.inflate(this$0.cardLayoutId, viewGroup, false));
    }
}
