/*
 * Binds a composite ad block from template JSON. Entries of itemList are grouped by their rowIndex
 * field into rows. Each row becomes a horizontal LinearLayout under the ad container, and each
 * item becomes an inflated template view inside that row. resolve sets the row count and hides the
 * whole view when there are no rows; otherwise it shows the view, refreshes the title and passes
 * the grouped rows to refreshAds. refreshAds sizes each row and calls refreshAdImage, which binds
 * the items, sets image ratios and attaches click handlers. Row and item views are reused through
 * IntlMultipleViewReuse, and tracking ids extend the prefix a108.b553.c1406 with 1-based row and
 * item positions.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget.O2oFixedRatioImageView;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 混合的广告位组件Resolver
 * 
 */
public class CompositeAdResolver implements IResolver {

    /**
     * Log tag used when reading the picture width or height fails.
     */
    private static final String TAG = "CompositeAdResolver";

    /**
     * Returns no configuration, and prepare ignores the config it is given.
     */
    public Object getConfig() {
        return null;
    }

    /**
     * Binds one composite ad object through the Holder built by prepare. dataObj must be a
     * JSONObject and holder must be a Holder, or the casts throw. Returns false on every path.
     */
    public boolean resolve(View view, IResolver.ResolverHolder holder, Object dataObj) {
        Holder resolverHolder = (Holder) holder;
        JSONObject compositeAd = (JSONObject) dataObj;

        //初始化list数据
        JSONArray rawItemArray = compositeAd.getJSONArray(Attrs.itemList);
        // Groups the itemList entries by rowIndex, so entries that share a rowIndex end up in the
        // same horizontal row.
        Map<Integer, List<JSONObject>> rowListMap = IntlHomeUtils.collectByFieldName(rawItemArray, Attrs.rowIndex, new IntlHomeUtils.CollectChecker<Integer>() {
            @Override
            public Integer convertKey(Object obj) {
                // An entry with no rowIndex falls into row 0.
                if (obj == null) {
                    return 0;
                }
                try {
                    // Negative values clamp to 0 and unparsable ones are caught below. So "3"
                    // gives row 3, while "-2", "abc" and null all give row 0.
                    return Math.max(0, Integer.parseInt(obj.toString()));
                } catch (Exception ex) {
                    return 0;
                }
            }
        });
        // A null map counts as zero rows.
        final int rowListSize = rowListMap != null ? rowListMap.size() : 0;

        //确保行数正常
        resolverHolder.mViewReuse.ensureViewCount(rowListSize, new IntlMultipleViewReuse.SubViewCreator() {
            @Override
            public View createView(Context context, ViewGroup parent, int index) {
                // Each new row is a horizontal LinearLayout that carries its own reuse helper as
                // its tag. refreshAds reads that tag back, so the tag must stay set.
                LinearLayout rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                IntlMultipleViewReuse rowViewReuse = new IntlMultipleViewReuse(rowLayout);
                rowLayout.setTag(rowViewReuse);
                return rowLayout;
            }
        });
        // ensureViewCount runs before this check, so it also receives 0 when there are no rows.
        if (rowListSize <= 0) {
            view.setVisibility(View.GONE);
            return false;
        }

        //显示广告位
        view.setVisibility(View.VISIBLE);
        //广告位的参数
        JSONObject config = compositeAd.getJSONObject("_config");
        // The template name from _config is used by refreshAds to inflate every item view.
        String item = config.getString(Attrs.Config.item);
        String cdpSpaceCode = compositeAd.getString(Attrs.cdpSpaceCode);
        //刷新标题
        String title = compositeAd.getString(Attrs.title);
        resolverHolder.refreshTitle(title);
        //刷新广告内容
        refreshAds(resolverHolder.mViewReuse, rowListMap, item, cdpSpaceCode);
        //发生一次曝光
        BehaviourBuilder.setViewSpmTag(resolverHolder.mRootView, "a108.b553.c1406");
        // Reports one exposure for the whole block on each resolve that shows rows, after the
        // container has been tagged with the same id.
        BehaviourBuilder.newInstance("a108.b553.c1406").exposure(view.getContext());

        return false;
    }

    /**
     * 刷新总体广告内容
     *
     * @param adVR 装载广告内容的
     * @param rowListMap 集合内容，这里已经按照行对齐
     * @param itemTemplate 表示每一个元素对应模板，采用多次模板提升
     */
    @SuppressLint("DefaultLocale")
    private void refreshAds(IntlMultipleViewReuse adVR, Map<Integer, List<JSONObject>> rowListMap, final String itemTemplate, String cdpSpaceCode) {
        // The context comes from the container's root view and is used for the row exposure
        // reports.
        Context context = adVR.getRootView().getContext();

        // A 5dp margin is converted once, captured by the item creator and applied on all four
        // sides of every item.
        final int margin = CommonUtils.dp2Px(5f);

        // adRowIndex counts rows in the key set's iteration order, not by the rowIndex values. For
        // example, keys 0, 4 and 7 map to row views 0, 1 and 2 and to spm suffixes _1, _2 and _3.
        int adRowIndex = 0;
        Set<Integer> rowIndexKeys = rowListMap.keySet();
        for (Integer rowIndexKey : rowIndexKeys) {
            View view = adVR.getViewByIndex(adRowIndex);
            // The tag holds the row reuse helper that resolve installed when it created this row.
            IntlMultipleViewReuse rowVR = (IntlMultipleViewReuse)view.getTag();
            //获得行数据
            List<JSONObject> rowItemList = rowListMap.get(rowIndexKey);
            //判断是否需要保证刷新
            final int itemCount = rowItemList.size();
            // Brings the row to itemCount item views, inflating any new ones from itemTemplate.
            rowVR.ensureViewCount(itemCount, new IntlMultipleViewReuse.SubViewCreator() {
                @Override
                public View createView(Context context, ViewGroup parent, int subIndex) {
                    View itemView = PutiInflater.from(context).inflate(itemTemplate, parent, false, "OVERSEAS@intl_home_composite_ad_item", "");
                    // Each item has weight 1, so the row's width is divided among its items.
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    itemParams.setMargins(margin, margin, margin, margin);
                    itemView.setLayoutParams(itemParams);
                    return itemView;
                }
            });
            // A row with no items gets no exposure and no binding, which also keeps refreshAdImage
            // from reading an empty list.
            if (itemCount > 0) {
                // Row 0 gives a108.b553.c1406_1.
                String spmId = String.format("a108.b553.c1406_%d", adRowIndex + 1);
                BehaviourBuilder.setViewSpmTag(view, spmId);
                BehaviourBuilder.newInstance(spmId).exposure(context);
                refreshAdImage(rowVR, adRowIndex, rowItemList, cdpSpaceCode);
            }
            adRowIndex++;
        }
    }

    //刷新广告图片
    private void refreshAdImage(IntlMultipleViewReuse rowVR, int rowIndex, List<JSONObject> rowItemList, final String cdpSpaceCode) {
        // Width and height are read from the row's first item only and then applied to every image
        // in the row.
        int width = 0;
        int height = 0;
        JSONObject firstData = rowItemList.get(0);
        int itemCount = rowItemList.size();
        try {
            width = firstData.getIntValue(Attrs.picWidth);
            height = firstData.getIntValue(Attrs.picHeight);
        } catch (Exception ex) {
            LogCatLog.e(TAG, "Parse Composite Ad width/height Failed!", ex);
        }
        // A missing or non-positive size falls back to a ratio chosen by item count: 2.5 for one
        // item, 1.8 for two, 1.2 for three and 1.0 for more.
        if (width <= 0 || height <= 0) {
            float maxRatio = 1.0f;
            if (itemCount == 1) {
                maxRatio = 2.5f;
            } else if (itemCount == 2) {
                maxRatio = 1.8f;
            } else if (itemCount == 3) {
                maxRatio = 1.2f;
            } else {
                maxRatio = 1.0f;
            }
            // Expresses the ratio as a width over a height of 10, so two items give 18 by 10. The
            // int cast truncates.
            width = (int) (maxRatio * 10f);
            height = 10;
        }
        for (int index = 0;index < rowItemList.size();index++) {
            View view = rowVR.getViewByIndex(index);
            // Every item template needs a view tagged ad_image of type O2oFixedRatioImageView for
            // this cast and the calls that follow.
            O2oFixedRatioImageView adImageView = (O2oFixedRatioImageView) view.findViewWithTag("ad_image");
            //绑定数据
            final JSONObject item = rowItemList.get(index);
            // Binds the item's JSON fields onto the inflated item view.
            PutiBinder.from().bind("com.alipay.android.phone.wallet.o2ointl.o2ointlhome", view, item, new Actor());
            //埋点spmId
            final String spmId = BehaviourBuilder.buildSeedID_N_N("a108.b553.c1406", rowIndex + 1, index + 1);
            BehaviourBuilder.setViewSpmTag(adImageView, spmId);
            //设置长宽
            adImageView.setRatio(width, height);
            //绑定点击内容
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On click, reports the name, objectId and the block's cdpSpaceCode under the
                    // item's spm id, then opens the item's actionUrl.
                    BehaviourBuilder.newInstance(spmId).addExtParam("name", item.getString(Attrs.name))
                                     .addExtParam(Attrs.objectId, item.getString(Attrs.objectId))
                                     .addExtParam(Attrs.cdpSpaceCode, cdpSpaceCode)
                                     .click(v.getContext());
                    AlipayUtils.executeUrl(item.getString(Attrs.actionUrl));
                }
            });
        }
    }

    @Override
    public ResolverHolder prepare(View view, Object config) {
        // Each template view gets a Holder that looks up its title and container once; the config
        // argument is not used.
        return new Holder(view);
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        // Delegates to the three-argument resolve with the template's root view and data.
        return resolve(context.rootView, holder, context.data);
    }

    /**
     * Caches the views that resolve needs; the container tagged ad_container gets the reuse helper
     * that holds the rows.
     */
    static class Holder extends ResolverHolder {

        public TextView mTitleView;
        public ViewGroup mRootView;

        //图文ROW广告位
        public IntlMultipleViewReuse mViewReuse;

        public Holder(View view) {
            mTitleView = (TextView) view.findViewWithTag("title_view");
            mRootView = (ViewGroup) view.findViewWithTag("ad_container");
            mViewReuse = new IntlMultipleViewReuse(mRootView);
        }

        final void refreshTitle(String title) {
            // The title view is optional, and a null or empty title hides it.
            if (mTitleView == null) {
                return;
            }
            mTitleView.setText(title);
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * JSON keys read from the ad data and its items.
     */
    static class Attrs {
        private Attrs() {
        }

        public static final String title = "title";

        //cdpSpaceCode
        public static final String cdpSpaceCode = "cdpSpaceCode";
        //广告列表项目
        public static final String itemList = "itemList";
        //定义列行数
        public static final String rowIndex = "rowIndex";
        //元素的链接地址
        public static final String actionUrl = "actionUrl";
        public static final String name = "name";
        public static final String objectId = "objectId";
        //图片宽高
        public static final String picWidth = "picWidth";
        public static final String picHeight = "picHeight";
        //hrefUrl
        public static final String hrefUrl = "hrefUrl";

        static class Config {
            private Config() {
            }

            /**
             * Key inside _config that names the item template.
             */
            public static final String item = "item";
        }
    }
}
