/*
 * Holds the views of a horizontally scrolling recommendation block and rebuilds its state whenever
 * refresh is called with an item layout name. refresh reads the title, jump link, text sizes, item
 * list and picture sizes from mBizData, and sizes the cards to the screen width. It then resets
 * the scroll and notifies the shared RecommendItemAdapter. That adapter reads items, itemLayout,
 * itemWidth, itemHeight and the text sizes directly from these fields, so they must all be set
 * before notifyDataSetChanged runs.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.resolver;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;

/**
 * 横向滚动推荐模块
 * 
 */
class CommonScrollRecommendResolver$Holder extends IntlResolverHolder {

        /**
         * Items to show. This stays null until refresh and whenever bizData has no itemList, and
         * in that case the adapter reports zero items.
         */
        JSONArray items;
        RecyclerView.Adapter adapter;
        private RecyclerView recyclerView;
        private View jumpView;
        private RelativeLayout titleLayout;

        String itemLayout;
        /**
         * Card size in pixels. It keeps its previous value, or 0, when picWidth or picHeight is
         * not positive.
         */
        int itemWidth, itemHeight;
        int nameTextSize;
        int descTextSize;

        /**
         * Margins before the first card, after the last card and between neighbouring cards. The
         * width formulas in refresh assume exactly these margins.
         */
        static final int edgeSpacing = CommonUtils.dp2Px(15);
        static final int itemSpacing = CommonUtils.dp2Px(10);

        public CommonScrollRecommendResolver$Holder(View view) {
            super(view);
            // The adapter exists before setAdapter is called. Its first count is 0 because items
            // is still null.
            adapter = new RecommendItemAdapter(this);

            titleLayout = (RelativeLayout) findViewWithTag("title_layout");
            jumpView = findViewWithTag("view_jump");
            recyclerView = (RecyclerView) findViewWithTag("recycler_view");
            recyclerView.setAdapter(adapter);
        }

        public boolean refresh(String itemLayout) {
            // Without a title, the list gets padding above and below it. With a title, the title
            // layout sits above the list, so only bottom padding is added.
            if (TextUtils.isEmpty(mBizData.getString(CommonScrollRecommendResolver$Attrs.title))) {
                titleLayout.setVisibility(View.GONE);
                recyclerView.setPadding(0, edgeSpacing, 0, edgeSpacing);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
                recyclerView.setPadding(0, 0, 0, edgeSpacing);
            }

            String jumpText = mBizData.getString(CommonScrollRecommendResolver$Attrs.jumpText);
            final String moreJumpUrl = mBizData.getString(CommonScrollRecommendResolver$Attrs.moreJumpUrl);

            // The jump view shows only when both the text and the URL are non-empty. The click
            // listener is attached either way and opens the captured moreJumpUrl.
            boolean hasJump = !TextUtils.isEmpty(jumpText) && !TextUtils.isEmpty(moreJumpUrl);

            jumpView.setVisibility(hasJump ? View.VISIBLE : View.GONE);

            /* tracker */
            setViewSpmTag(jumpView, "a108.b2124.c6837.d11824");
            jumpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    newSpmTracker("a108.b2124.c6837.d11824").click(view.getContext());
                    AlipayUtils.executeUrl(moreJumpUrl);
                }
            });

            // The adapter applies these sizes only when they are positive.
            nameTextSize = DynamicUtils.Json.getIntSafe(mBizData, CommonScrollRecommendResolver$Attrs.nameTextSize);
            descTextSize = DynamicUtils.Json.getIntSafe(mBizData, CommonScrollRecommendResolver$Attrs.descTextSize);

            // itemLayout and items are set before count is read and before the adapter is
            // notified, so sizing, counting and inflation all use the new data.
            this.itemLayout = itemLayout;
            items = mBizData.getJSONArray(CommonScrollRecommendResolver$Attrs.itemList);

            int count = adapter.getItemCount();
            int screenWidth = DynamicUtils.getScreenWidth();

            int oriHeight = DynamicUtils.Json.getIntSafe(mBizData, CommonScrollRecommendResolver$Attrs.picHeight);
            int oriWidth = DynamicUtils.Json.getIntSafe(mBizData, CommonScrollRecommendResolver$Attrs.picWidth);
            int lastWidth = DynamicUtils.Json.getIntSafe(mBizData, CommonScrollRecommendResolver$Attrs.lastPicWidth);
            // Cards fill the screen width. With edgeSpacing at 45 px, itemSpacing at 30 px and a
            // 1080 px screen, one card is 990 px wide and two cards are (1080-90-30)/2 = 480 px
            // each.
            if (oriHeight > 0 && oriWidth > 0) {
                if (count == 1) {
                    itemWidth = screenWidth - edgeSpacing * 2;
                } else if (count == 2) {
                    itemWidth = (screenWidth - edgeSpacing * 2 - itemSpacing) / 2;
                } else {
                    // This branch handles zero items or three and more. It fits two whole cards
                    // plus a fraction per of the next card. With lastPicWidth at half of picWidth,
                    // per is 0.5 and the width is (1080-90-60)/2.5 = 372 px. With lastPicWidth at
                    // 0, the width is 465 px.
                    double per = (double)lastWidth / (double)oriWidth;
                    itemWidth = (int) ((screenWidth - edgeSpacing * 2 - itemSpacing * 2) / (2 + per));
                }

                // The height keeps the picture's ratio using integer division. For a 300 by 200
                // picture, 372*200/300 gives 248.
                itemHeight = itemWidth * oriHeight / oriWidth;
            }

            // This requires a layout manager already set on the list. It returns the list to the
            // first card so the old scroll offset is not carried over.
            recyclerView.getLayoutManager().scrollToPosition(0);
            adapter.notifyDataSetChanged();

            // Returns false when itemList is missing or empty. bindInternal passes this value back
            // to the base resolver.
            return adapter.getItemCount() > 0;
        }
    }
