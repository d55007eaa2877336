/*
 * Renders a horizontally scrolling row of recommendation cards from the business JSON, with an
 * optional title row and a "more" link. bindInternal reads the item layout name from the resolver
 * config and passes it to Holder.refresh. refresh reads mBizData, sets the title and link
 * visibility, and stores the text sizes, the item list and a card image size worked out from the
 * screen width on the holder. The adapter built in the Holder constructor reads those fields when
 * binding, so they must be set before notifyDataSetChanged. The result is true only when itemList
 * has at least one entry.
 */
package com.alipay.android.phone.wallet.o2ointl.common.dynamic.resolver;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.holder.CommonViewHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;

/**
 * 横滑推荐数据源组件
 */
public class CommonScrollRecommendResolverV2 extends IntlResolver {
    @Override
    protected String getExposureSpmId() {
        return "a108.b2124.c7405";
    }

    @Override
    protected IntlResolverHolder createHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        Holder h = (Holder) holder;
        // The config value under "item" is the layout name used to inflate every card; the result
        // is true only when itemList is non-empty.
        return h.refresh(h.getResolverConfig().getString(Attrs.Config.item));
    }

    /**
     * Keys read from the business JSON; name and desc also serve as view tags for the card's
     * TextViews.
     */
    public static class Attrs {
        public static final String title         = "title";         //标题
        public static final String jumpText      = "jumpText";      //跳转文案
        public static final String moreJumpUrl   = "moreJumpUrl";   //跳转链接
        public static final String itemList      = "itemList";      //分类
        public static final String picWidth      = "picWidth";      //图宽
        public static final String picHeight     = "picHeight";     //图高
        public static final String lastPicWidth  = "lastPicWidth";  //最后一个图宽
        public static final String nameTextSize  = "nameTextSize";  //名称大小
        public static final String descTextSize  = "descTextSize";  //描述大小
        public static final String name          = "name";          //name
        public static final String desc          = "desc";          //desc
        public static final String hrefUrl       = "hrefUrl";       //图片地址
        public static final String actionUrl     = "actionUrl";     //跳转地址

        public static class Config {
            // resolver config key holding the item layout name
            public static final String item = "item";
        }
    }

    private static class Holder extends IntlResolverHolder {
        private RelativeLayout titleLayout;
        private View           jumpView;
        private RecyclerView   recyclerView;

        /**
         * itemList from the latest refresh; when it is missing the adapter reports zero items.
         */
        JSONArray items;

        String         itemLayoutRes;
        /**
         * Pixel size of each card image, only recomputed when picWidth and picHeight are both
         * positive; otherwise the values from an earlier refresh stay, starting at 0.
         */
        int            itemWidth;
        int            itemHeight;
        RecyclerView.Adapter adapter;

        /**
         * Inset taken off both screen edges when sizing cards, and used as the list's vertical
         * padding.
         */
        private static final int padding = CommonUtils.dp2Px(15.0F);
        /**
         * Gap to the right of every card except the last.
         */
        static final int itemSpacing = CommonUtils.dp2Px(10.0F);
        /**
         * Raw sizes from the business data, halved and applied as dp (28 gives 14dp, 27 gives 13dp
         * by integer division); 0 or less keeps the layout's own size.
         */
        int nameTextSize;
        int descTextSize;

        public Holder(View root) {
            super(root);

            adapter = new RecyclerView.Adapter() {
                @Override
                public int getItemCount() {
                    return items != null ? items.size() : 0;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
                    if (items != null) {
                        View view = holder.itemView;
                        final JSONObject item = items.getJSONObject(pos);
                        if (item != null) {
                            // The text size, layout params, image and click handler below are set
                            // after bindView, so they apply over anything it set on the same
                            // views.
                            bindView(view, item);

                            if (nameTextSize > 0) {
                                // Requires the item layout to hold a TextView tagged "name"
                                // whenever nameTextSize is positive.
                                TextView tv = ((TextView) view.findViewWithTag(Attrs.name));
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, nameTextSize / 2);
                            }
                            if (descTextSize > 0) {
                                TextView tv = (TextView) view.findViewWithTag(Attrs.desc);
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, descTextSize / 2);
                            }

                            // -2 is WRAP_CONTENT for both sides; only the right margin is set, and
                            // it is 0 for the last position so that card ends flush.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                            lp.setMargins(0, 0, (pos == adapter.getItemCount() - 1) ? 0 : itemSpacing, 0);
                            view.setLayoutParams(lp);
                            ImageView imageView = (ImageView) view.findViewWithTag("image");
                            // The image gets exactly the size from refresh, and the binder
                            // requests the image at that same size.
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
                            IntlImageUrlBinder.newBinder()
                                              .url(item.getString(Attrs.hrefUrl))
                                              .width(itemWidth)
                                              .height(itemHeight)
                                              .bizId("O2OIntl_common")
                                              .bind(imageView);

                            // The position is 1-based in the tracking id, so the first card gets
                            // 1.
                            final String spmId = IntlSpmTracker.buildSeedID__X$N("a108.b2124.c7405", pos + 1);
                            setViewSpmTag(view, spmId);
                            // A click records the card's name with the tracker before opening its
                            // actionUrl.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    newSpmTracker(spmId).addExtParam("name", item.getString("name"))
                                                        .click(v.getContext());
                                    AlipayUtils.executeUrl(item.getString(Attrs.actionUrl));
                                }
                            });
                        }
                    }
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Every view type inflates the same layout, named by itemLayoutRes from the
                    // last refresh.
                    View v = inflate(itemLayoutRes, parent, false);
                    return new CommonViewHolder(v);
                }
            };

            // The root layout must contain views with these three tags.
            titleLayout = (RelativeLayout) findViewWithTag("title_layout");
            jumpView = findViewWithTag("view_jump");
            recyclerView = (RecyclerView) findViewWithTag("recycler_view");
            recyclerView.setAdapter(adapter);
        }

        public boolean refresh(final String itemLayout) {
            boolean show;

            // With no title the list gets top and bottom padding; with a title the title row sits
            // above, so only bottom padding.
            if (TextUtils.isEmpty(mBizData.getString(Attrs.title))) {
                titleLayout.setVisibility(View.GONE);
                recyclerView.setPadding(0, padding, 0, padding);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
                recyclerView.setPadding(0, 0, 0, padding);
            }

            String jumpText = mBizData.getString(Attrs.jumpText);
            final String moreJumpUrl = mBizData.getString(Attrs.moreJumpUrl);
            // The link shows only when both its text and URL are non-empty; the listener is
            // attached in either case.
            show = !TextUtils.isEmpty(jumpText) && !TextUtils.isEmpty(moreJumpUrl);
            jumpView.setVisibility(show ? View.VISIBLE : View.GONE);
            setViewSpmTag(jumpView, "a108.b2124.c7405.d12893");
            jumpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newSpmTracker("a108.b2124.c7405.d12893").click(v.getContext());
                    AlipayUtils.executeUrl(moreJumpUrl);
                }
            });

            nameTextSize = DynamicUtils.Json.getIntSafe(mBizData, Attrs.nameTextSize);
            descTextSize = DynamicUtils.Json.getIntSafe(mBizData, Attrs.descTextSize);

            // items is assigned before getItemCount so size counts the new list.
            itemLayoutRes = itemLayout;
            items = mBizData.getJSONArray(Attrs.itemList);
            int size = adapter.getItemCount();
            int screenWidth = DynamicUtils.getScreenWidth();
            int picHeight = DynamicUtils.Json.getIntSafe(mBizData, Attrs.picHeight);
            int picWidth = DynamicUtils.Json.getIntSafe(mBizData, Attrs.picWidth);
            int lastPicWidth = DynamicUtils.Json.getIntSafe(mBizData, Attrs.lastPicWidth);
            if (picHeight > 0 && picWidth > 0) {
                // ratio is how much of a card's width the partly visible next card takes:
                // lastPicWidth / picWidth, or a fixed default when lastPicWidth is not positive.
                double ratio = lastPicWidth <= 0 ? 0.5725190839694656d : (((double) lastPicWidth) / ((double) picWidth));

                // Example with screenWidth 1080, padding 45 and itemSpacing 30: one item gives
                // 1080 - 90 = 990; two give (1080 - 90 - 30) / 2 = 480; three or more with ratio
                // 0.5 give (1080 - 90 - 60) / 2.5 = 372, so two cards, two gaps and half a card
                // fit.
                if (size == 1) {
                    itemWidth = screenWidth - padding * 2;
                } else if (size == 2) {
                    itemWidth = (screenWidth - padding * 2 - itemSpacing) / 2;
                } else {
                    itemWidth = (int) ((screenWidth - padding * 2 - 2 * itemSpacing) / (2 + ratio));
                }

                // Keeps the picture's aspect ratio: picWidth 200 and picHeight 100 with itemWidth
                // 372 give 186.
                itemHeight = itemWidth * picHeight / picWidth;
            }

            // Returns to the first card so a re-bind with new data does not keep the old scroll
            // offset.
            recyclerView.getLayoutManager().scrollToPosition(0);
            adapter.notifyDataSetChanged();

            show = adapter.getItemCount() > 0;
            return show;
        }
    }
}
