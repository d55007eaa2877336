/*
 * Renders the activities section of a shop detail page from a JSON block, using a Mist template
 * for each activity. resolve tags the section root with a fixed SPM id, reports exposure, reads
 * the item template name from "_config" and passes it to Holder.refresh. refresh hides the section
 * when the activities array is missing or empty or the template name is empty. Otherwise it has
 * the view-reuse helper create or reuse one child per activity in the container and bind each one.
 * Binding applies the item data, an indexed SPM id, click tracking that opens detailUrl, an image
 * with a rotating default, and edge-aware margins.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.resolver.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopDetailSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

public class ShopDetailActivityResolver implements IResolver {

    /**
     * JSON keys read from the block data; promotionId, promotionName, imageUrl and detailUrl are
     * read from each entry of the activities array.
     */
    public static class Attrs {

        public static final String activities = "activities";

        // ========== activity begin ===========
        public static final String promotionId = "promotionId";
        public static final String promotionName = "promotionName";
        public static final String imageUrl = "imageUrl";
        public static final String detailUrl = "detailUrl";
        // ========== activity end ===========

        public static class Config {
            public static final String item = "item";
        }
    }

    /**
     * Views are located by tag in the prepared view; mViewReuse manages the children of the
     * activity container.
     */
    static class Holder extends IResolver.ResolverHolder {
        View mRootView;
        JSONObject mBizData;
        private LinearLayout mActivityContainer;
        private IntlMultipleViewReuse mViewReuse;

        public Holder(View view) {
            mRootView = view.findViewWithTag("activity_root");
            mActivityContainer = (LinearLayout)view.findViewWithTag("activity_container");
            mViewReuse = new IntlMultipleViewReuse(mActivityContainer);
        }

        public void refresh(JSONObject data, final String itemTemplate) {
            mBizData = data;

            // data must be non-null; the whole section is hidden unless there is at least one
            // activity and a template name.
            final JSONArray jsonArray = data.getJSONArray(Attrs.activities);
            if( jsonArray != null && !jsonArray.isEmpty()
                    && !TextUtils.isEmpty(itemTemplate)) {

                int screenWidth = DynamicUtils.getScreenSize(mRootView.getContext()).x;
                final int margin = CommonUtils.dp2Px(12);
                final int bigMargin = CommonUtils.dp2Px(27);
                final int count = jsonArray.size();
                // The default drawable ids are looked up again on every refresh.
                final int[] defaultRes = getRandomDefaultImageRes(mRootView.getContext());

                mRootView.setVisibility(View.VISIBLE);

                // For example, on a 1080 px screen where 27 dp is 81 px, each card is 1080 - 162 =
                // 918 px wide.
                final int width = screenWidth - 2 * bigMargin;

                mViewReuse.ensureAndBind(count, new IntlMultipleViewReuse.SubViewCreatorAndBinder() {
                    @Override
                    public View createView(Context context, ViewGroup parent, int index) {
                        // These are only the initial params; bindView sets the width and
                        // horizontal margins again on every bind.
                        View view = MistLayoutInflater.from(context).inflate(itemTemplate, parent, false);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                jsonArray.size() > 1 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        params.setMargins(margin, 0, margin, 0);
                        view.setLayoutParams(params);
                        return view;
                    }

                    @Override
                    public void bindView(View view, final int index) {
                        final JSONObject subItem = jsonArray.getJSONObject(index);

                        MistViewBinder.from().bind("com.alipay.android.phone.wallet.o2ointl", view, subItem, new Actor());

                        // The SPM position is 1-based, so the first card gets position 1.
                        final String spmId = ShopDetailSpmTracker.buildSeedID_N("a108.b1606.c2903", index + 1);
                        ShopDetailSpmTracker.setViewSpmTag(view, spmId);

                        // The listener is replaced on each bind, so a reused view opens the item
                        // it is currently bound to; mBizData is read at click time, so the latest
                        // refreshed block is tracked.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShopDetailSpmTracker.newInstance(mBizData, spmId)
                                        .addExtParam("promotionid", subItem.getString(Attrs.promotionId))
                                        .addExtParam("name", subItem.getString(Attrs.promotionName))
                                        .click(v.getContext());
                                AlipayUtils.executeUrl(subItem.getString(Attrs.detailUrl));
                            }
                        });

                        // The default image cycles through the three drawables by index: 0, 1, 2,
                        // then 0 again for the fourth card.
                        DynamicUtils.bindImageByViewSize(
                                (ImageView)view.findViewWithTag("activity_image"),
                                subItem.getString(ShopDetailActivityResolver.Attrs.imageUrl),
                                defaultRes[index % defaultRes.length],
                                "O2OIntl_detail_mc"
                        );

                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
                        params.width = width;
                        // Only the first card gets the wide left margin and only the last gets the
                        // wide right one. With three cards at 81 and 36 px this gives 81/36, 0/36
                        // and 0/81. A single card gets 81 on both sides, so 81 + 918 + 81 fills
                        // 1080 px.
                        params.leftMargin = index == 0 ? bigMargin : 0;
                        params.rightMargin = index == count - 1 ? bigMargin : margin;
                        view.setLayoutParams(params);
                    }
                });

            } else {
                mRootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the drawable ids in a fixed order; getIdentifier gives 0 for any name that is not
     * found in the package.
     */
    static int[] getRandomDefaultImageRes(Context context) {
        String[] array = {
                "default_shop_activity_1",
                "default_shop_activity_2",
                "default_shop_activity_3"
        };
        int[] ret = new int[array.length];
        for(int i = 0; i < ret.length; ++i) {
            ret[i] = context.getResources().getIdentifier(array[i], "drawable", "com.alipay.android.phone.wallet.o2ointl");
        }
        return ret;
    }

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View view, Object data) {
        return new ShopDetailActivityResolver.Holder(view);
    }

    /**
     * data must be a JSONObject with a "_config" object, otherwise the cast or the getString call
     * fails.
     */
    public boolean resolve(View view, ResolverHolder holder, Object data) {
        ShopDetailActivityResolver.Holder viewHolder = (ShopDetailActivityResolver.Holder)holder;
        JSONObject jsonObject = (JSONObject)data;

        // Exposure is reported on every resolve, before refresh, even when refresh then hides the
        // section.
        ShopDetailSpmTracker.setViewSpmTag(viewHolder.mRootView, "a108.b1606.c2903");
        ShopDetailSpmTracker.newInstance(jsonObject, "a108.b1606.c2903")
                .exposure(view.getContext());

        JSONObject config = jsonObject.getJSONObject("_config");
        String item = config.getString(Attrs.Config.item);

        viewHolder.refresh(jsonObject, item);
        return true;
    }

    @Override
    public boolean resolve(TemplateContext mistContext, ResolverHolder holder) {
        return resolve(mistContext.rootView, holder, mistContext.data);
    }
}
