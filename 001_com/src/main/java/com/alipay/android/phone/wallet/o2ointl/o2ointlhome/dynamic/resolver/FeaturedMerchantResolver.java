/*
 * Binds a featured-merchant section: a title plus a horizontal row of item views built from a
 * template named in the data's _config. The holder computes one item width so that two items fit
 * beside the left padding and a tenth of the screen, and it uses IntlMultipleViewReuse to keep
 * enough inflated children. Each resolve first stores the item template, then grows the child
 * views to the list size and binds each child's margin, cover image, other fields and click URL
 * from itemList.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * 优选商家配置项
 */
public class FeaturedMerchantResolver implements IResolver {
    /**
     * Number of items the width calculation fits across the screen, not a cap on how many are
     * shown.
     */
    private static final int SHOW_COUNT = 2;
    private static final int ITEM_HORZ_MARGIN_DP = 12;

    private static class Attrs {
        public static final String title = "title";
        public static final String itemList = "itemList";

        public static final String hrefUrl = "hrefUrl";
        public static final String actionUrl = "actionUrl";
        public static final String objectId = "objectId";
        public static final String cdpSpaceCode = "cdpSpaceCode";

        private static class Config {

            public static final String item = "item";
        }
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View container, Object config) {
        return new Holder(container);
    }

    public boolean resolve(View container, ResolverHolder holder, Object data) {
        Holder h = (Holder) holder;
        // 首先设置必要数据
        JSONObject config = ((JSONObject)data).getJSONObject("_config");
        // The data must carry a _config object naming the item template; without it getJSONObject
        // returns null and this line throws.
        String itemTemplate = config.getString(Attrs.Config.item);
        h.refreshTitle((JSONObject)data);
        h.refreshData((JSONObject)data, itemTemplate);
        return true;
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    static class Holder extends ResolverHolder {
        String mItemTemplate;
        private TextView mTitleView;
        private LinearLayout mContainerView;

        private IntlMultipleViewReuse mViewReuse;
        private final int mHorzMargin = CommonUtils.dp2Px(ITEM_HORZ_MARGIN_DP);
        private View mRootView;

        public Holder(View container) {
            this.mRootView = container;
            mTitleView = (TextView) mRootView.findViewWithTag("title_view");
            mContainerView = (LinearLayout) mRootView.findViewWithTag("content_container");
            // Width is computed once, when the holder is built, and captured by the creator for
            // every item it inflates.
            final int itemWidth = getItemWidth();
            mViewReuse = new IntlMultipleViewReuse(mContainerView, new IntlMultipleViewReuse.SubViewCreator() {
                @Override
                public View createView(Context context, ViewGroup parent, int index) {
                    // Reads mItemTemplate when a view is created, so refreshData must set it
                    // before ensureViewCount asks for new views.
                    View itemView = PutiInflater.from(context).inflate(mItemTemplate, parent, false, "OVERSEAS@intl_home_featured_merchant_item", "");
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return itemView;
                }
            });
        }

        private int getItemWidth() {
            int screenWidth = mRootView.getContext().getResources().getDisplayMetrics().widthPixels;
            int margin = screenWidth / 10;
            // Example: on a 1080-pixel-wide screen with 36 px left padding and a 36 px margin,
            // this gives (1080 - 36 - 108 - 72) / 2 = 432 px per item.
            return (screenWidth - mContainerView.getPaddingLeft() - margin - mHorzMargin * (SHOW_COUNT)) / SHOW_COUNT;
        }

        public void refreshTitle(JSONObject data){
            String title = data.getString(Attrs.title);
            mTitleView.setText(title);
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }

        public void refreshData(JSONObject data, String item) {
            mItemTemplate = item;
            final JSONArray jsonArray = data.getJSONArray(Attrs.itemList);
            final int size = jsonArray != null ? jsonArray.size() : 0;
            // An empty or missing itemList hides the whole section, yet the binding below still
            // runs with a size of zero.
            mRootView.setVisibility(size > 0? View.VISIBLE:View.GONE);

            // 确保已创建的View足够
            mViewReuse.ensureViewCount(size);

            // 绑定数据
            mViewReuse.bindSubView(new IntlMultipleViewReuse.SubViewBinder() {
                @Override
                public void bindView(final View itemView, int index) {
                    // jsonArray is only null when size is zero, so this guards the missing-list
                    // case.
                    if(jsonArray == null){
                        return;
                    }
                    // 绑定数据
                    final JSONObject data = jsonArray.getJSONObject(index);
                    refreshItemView(itemView, data, size, index);
                }
            });

        }
        final void refreshItemView(View itemView, final JSONObject data, int count, int position){
            // 非最后一个View需要设置右边距
            // The cast holds because createView gives each item LinearLayout.LayoutParams,
            // which extends MarginLayoutParams.
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Example: with three items, positions 0 and 1 get the 12 dp gap and position 2 gets
            // none, so the row ends flush.
            param.rightMargin = position < count - 1 ? mHorzMargin : 0;
            itemView.setLayoutParams(param);

            // 绑定图片
            ImageView coverImageView = (ImageView) itemView.findViewWithTag("cover_image");
            String hrefUrl = data.getString(Attrs.hrefUrl);
            IntlHomeUtils.bindImageByViewSize(coverImageView, hrefUrl, "O2OIntl_home");

            // Fills the remaining template fields from the item JSON through the Puti binder for
            // this bundle.
            PutiBinder.from().bind("com.alipay.android.phone.wallet.o2ointl.o2ointlhome", itemView,
                    data, new Actor());

            // 绑定点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind replaces the listener, so a reused view opens the URL of its
                    // current item.
                    AlipayUtils.executeUrl(data.getString(Attrs.actionUrl));
                }
            });
        }
    }

}
