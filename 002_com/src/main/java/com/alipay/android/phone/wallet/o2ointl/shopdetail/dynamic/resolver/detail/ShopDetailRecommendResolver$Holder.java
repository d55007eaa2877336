/*
 * Shows a horizontal row of goods images taken from the business data, plus a "view all" button.
 * The resolver calls refresh with the item layout name. refresh stores the layout, goods array,
 * item limit and item width in fields, then tells the inner adapter to redraw. The adapter reads
 * those same fields when it creates and binds each item, so refresh must set them before
 * notifyDataSetChanged. Tapping an image opens a photo browser over all goods images, and "view
 * all" passes the whole goods array on.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.detail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.holder.CommonViewHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.IntlBizDynamicUtils;

import java.util.ArrayList;
import java.util.List;

class ShopDetailRecommendResolver$Holder extends IntlResolverHolder {

    /**
     * Item spacing in pixels, computed once when the class loads.
     */
    static final int gap = CommonUtils.dp2Px(10.0F);
    int showCount;
    private View viewAllButton;
    private RecyclerView recyclerView;
    JSONArray goodsArray;
    String itemLayout;
    int itemWidth;

    /**
     * Reads goodsArray, showCount, itemLayout and itemWidth at call time, so it always reflects
     * the last refresh.
     */
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

        @Override
        public int getItemCount() {
            // Caps the list at showCount: with 8 goods and showCount 6 it shows 6, and with
            // showCount 0 it shows none.
            int count = goodsArray != null ? goodsArray.size() : 0;
            return Math.min(showCount, count);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (goodsArray != null) {
                final JSONObject goods = goodsArray.getJSONObject(position);
                bindView(holder.itemView, goods);

                final String imageUrl = goods.getString("imageUrl");
                final String goodsId = goods.getString("goodsId");
                final String name = goods.getString("name");

                ImageView image = (ImageView) holder.itemView.findViewWithTag("image");

                int defaultImage = getDrawableResId("loading_img");
                IntlImageUrlBinder.newBinder().url(imageUrl).size(itemWidth, itemWidth).defaultImage(defaultImage).bizId("O2OIntl_detail_mc").bind(image);

                final String spmId = IntlSpmTracker.buildSeedID__X$N("a108.b1606.c2904", position + 1);
                setViewSpmTag(image, spmId);

                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        newSpmTracker(spmId).addExtParam("goodsid", goodsId).addExtParam("name", name).click(view.getContext());

                        if (goodsArray != null && !goodsArray.isEmpty()) {

                            // The browser list covers every goods entry with a non-empty image
                            // URL, not only the showCount shown ones.
                            List<String> urls = new ArrayList<>();
                            int index = 0;
                            for (int i = 0; i < goodsArray.size(); i++) {
                                JSONObject goodsJO = goodsArray.getJSONObject(i);
                                if (goodsJO != null) {
                                    String url = goodsJO.getString("imageUrl");
                                    // Records the clicked entry's slot in the filtered list before
                                    // its own URL is added. With URLs "", "a", "b" and position 2,
                                    // index becomes 1. If the clicked URL is empty, index points
                                    // at the next non-empty URL's slot.
                                    if (i == position)
                                        index = urls.size();
                                    if (!TextUtils.isEmpty(url))
                                        urls.add(url);
                                }
                            }

                            IntlBizDynamicUtils.browserPhotoByUrlList(urls, index, "O2OIntl_detail_mc");
                        }
                    }
                });

                // Makes the image a square of itemWidth. The image's layout params must be
                // MarginLayoutParams or this cast fails.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
                image.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Sizes the item to the image plus its side margins. Every item gets a right gap,
                // but only the first gets a left gap, so each pair of neighbours is one gap apart
                // and both ends of the row are padded.
                lp.width = layoutParams.width + layoutParams.leftMargin + layoutParams.rightMargin;
                lp.rightMargin = gap;
                lp.leftMargin = (position == 0 ? gap : 0);

                holder.itemView.setLayoutParams(lp);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The layout name comes from the last refresh. If it is inflated before any refresh,
            // itemLayout is still null.
            View itemView = inflate(itemLayout, parent, false);
            return new CommonViewHolder(itemView);
        }
    };


    /**
     * The item view must contain views tagged "view_all" and "recycler_view", and the RecyclerView
     * must already have a layout manager, because refresh uses it.
     */
    public ShopDetailRecommendResolver$Holder(View itemView) {
        super(itemView);


        viewAllButton = findViewWithTag("view_all");

        recyclerView = (RecyclerView) findViewWithTag("recycler_view");
        recyclerView.setAdapter(adapter);
    }


    /**
     * Returns whether at least one item will be shown. The resolver passes this result back as the
     * bind result.
     */
    public boolean refresh(String layout) {

        itemLayout = layout;
        goodsArray = mBizData.getJSONArray(ShopDetailRecommendResolver$Attrs.shopGoods);
        showCount = DynamicUtils.Json.getIntSafe(mBizData, ShopDetailRecommendResolver$Attrs.showCount);
        final String spmId = "a108.b1606.c2904.d4114";
        setViewSpmTag(viewAllButton, spmId);
        // The listener reads the goodsArray field when tapped, so it sees the array from the
        // latest refresh.
        viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newSpmTracker(spmId).click(view.getContext());
                IntlBizDynamicUtils.showRecommends(view.getContext(), goodsArray);
            }
        });

        int screenWidth = DynamicUtils.getScreenWidth();
        // Splits the screen width minus four gaps by three, then removes a tenth. For example,
        // with a 1080 px screen and a 30 px gap: (1080 - 120) / 3 = 320, and 320 - 32 = 288. Three
        // items plus their gaps then take 984 px, so part of a fourth item is visible.
        itemWidth = (screenWidth - gap * 4) / 3;
        itemWidth -= itemWidth / 10;

        // Scrolls back to the start because a reused holder may still be scrolled from earlier
        // data.
        recyclerView.getLayoutManager().scrollToPosition(0);
        adapter.notifyDataSetChanged();
        return adapter.getItemCount() > 0;
    }
}
