/*
 * Binds the business navigation grid. resolve reads itemList, and refreshBizItems groups the items
 * into rows by rowIndex, then reuses or inflates one row container per row. refreshRowContainer
 * fills each row with equal-width item views. The template names for both levels come from
 * data._config. Each row container carries its own IntlMultipleViewReuse, stored as a view tag, so
 * rows and items are reused across binds. Items are numbered across the whole grid for their SPM
 * ids, starting at 1.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget.IntlMultipleViewReuse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.BehaviourBuilder;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils.CollectChecker;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.List;
import java.util.Map;

public class BizNavigationResolver implements IResolver {

    /**
     * Key under which each row's item reuse helper is stored on its item_container and read back
     * during binding.
     */
    static final int TAG_VIEW_REUSE = "ViewReuse".hashCode();

    private void refreshBizItems(final BizNavigationHolder holder, final JSONObject data, JSONArray itemList) {
        // _config must be present, because the template names are read from it without a null
        // check.
        final JSONObject config = data.getJSONObject("_config");
        final String bizItem = config.getString(BizNavigationConfig.bizItem);
        final String bizItemContainer = config.getString(BizNavigationConfig.bizItemContainer);


        // Items are grouped by rowIndex. The key converter turns missing, unparsable or negative
        // values into row 0. For example, "2" stays 2 and "-1" becomes 0.
        Map<Integer, List<JSONObject>> collectRows = IntlHomeUtils.collectByFieldName(itemList, BizNavigationAttrs.rowIndex, new CollectChecker<Integer>() {
            @Override
            public Integer convertKey(Object o) {
                if(o == null){
                    return 0;
                }
                try {
                    return Math.max(0, Integer.parseInt(o.toString()));
                } catch (Exception e) {
                    return 0;
                }
            }
        });
        // A null map counts as zero rows. Zero is then passed to ensureViewCount, and the whole
        // block is hidden below.
        final int rowCount = collectRows != null ? collectRows.size() : 0;
        holder.mViewReuse.ensureViewCount(rowCount, new IntlMultipleViewReuse.SubViewCreator() {
            @Override
            public View createView(Context context, ViewGroup parent, int i) {
                // Each new row container is inflated from the bizItemContainer template and gets
                // its own reuse helper on item_container. The loop below reads that helper back
                // through TAG_VIEW_REUSE.
                View container = PutiInflater.from(context).inflate(bizItemContainer, parent, false, "OVERSEAS@intl_home_biz_navi_item_container", "");
                ViewGroup containerLayout = (ViewGroup) container.findViewWithTag("item_container");
                IntlMultipleViewReuse viewReuse = new IntlMultipleViewReuse(containerLayout);
                containerLayout.setTag(TAG_VIEW_REUSE, viewReuse);
                return container;
            }
        });
        if (rowCount > 0) {
            holder.mRootView.setVisibility(View.VISIBLE);
            final String cdpSpaceCode = data.getString(BizNavigationAttrs.cdpSpaceCode);
            int indexOfRow = 0;
            int accIndex = 0;
            // Rows follow the map's iteration order. indexOfRow picks the reused container, and
            // accIndex counts the items in earlier rows.
            for (Map.Entry<Integer, List<JSONObject>> entry : collectRows.entrySet()) {
                //容器
                final List<JSONObject> rowItems = entry.getValue();
                View container = holder.mViewReuse.getViewByIndex(indexOfRow++);
                IntlMultipleViewReuse viewReuse = (IntlMultipleViewReuse) ((ViewGroup) container.findViewWithTag("item_container")).getTag(TAG_VIEW_REUSE);

                View line = container.findViewWithTag("container_line");
                // indexOfRow has already been incremented here, so the divider shows under every
                // row except the last. With 3 rows, rows 1 and 2 show it and row 3 hides it.
                line.setVisibility(indexOfRow < rowCount ? View.VISIBLE : View.GONE);

                refreshRowContainer(viewReuse, bizItem, accIndex, rowItems, cdpSpaceCode);
                // accIndex offsets the next row's SPM numbering. For example, rows of 4 and 3
                // items are numbered 1 to 4, then 5 to 7.
                accIndex += rowItems.size();
            }
            //SPM
            BehaviourBuilder.setViewSpmTag(holder.mRootView, "a108.b553.c1398");
            // Exposure is logged once per bind, and only when at least one row exists.
            BehaviourBuilder.newInstance("a108.b553.c1398").exposure(holder.getContext());
        } else {
            holder.mRootView.setVisibility(View.GONE);
        }
    }

    private void refreshRowContainer(IntlMultipleViewReuse viewReuse, final String bizItem, final int accIndex, final List<JSONObject> rowItems, final String cdpSpaceCode) {
        final int count = rowItems.size();
        viewReuse.ensureViewCount(count, new IntlMultipleViewReuse.SubViewCreator() {
            @Override
            public View createView(Context context, ViewGroup parent, int i) {
                View view = PutiInflater.from(context).inflate(bizItem, parent, false,"OVERSEAS@intl_home_biz_navi_item","");
                // Zero width with weight 1 shares the row's width equally among its items.
                view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                return view;
            }
        });
        for (int i = 0; i < count; i++) {
            View view = viewReuse.getViewByIndex(i);
            final JSONObject item = rowItems.get(i);
            // Binds the item JSON into the reused or newly inflated view, using a fresh Actor.
            PutiBinder.from().bind("com.alipay.android.phone.wallet.o2ointl.o2ointlhome", view, item, new Actor());

            //SPM
            final String spmId = BehaviourBuilder.buildSeedID_N("a108.b553.c1398", accIndex + i + 1);
            BehaviourBuilder.setViewSpmTag(view, spmId);
            // The listener captures this item and the block's cdpSpaceCode. It replaces any
            // listener from an earlier bind of the reused view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BehaviourBuilder.newInstance(spmId)
                            .addExtParam(BizNavigationAttrs.name, item.getString(BizNavigationAttrs.name))
                            .addExtParam(BizNavigationAttrs.objectId, item.getString(BizNavigationAttrs.objectId))
                            .addExtParam(BizNavigationAttrs.cdpSpaceCode, cdpSpaceCode)
                            .click(v.getContext());
                    // The item's jumpUrl is opened only after the click has been logged.
                    AlipayUtils.executeUrl(item.getString(BizNavigationAttrs.jumpUrl));
                }
            });
        }

    }

    public Object getConfig() {
        return null;
    }

    @Override
    public ResolverHolder prepare(View view, Object o) {
        return new BizNavigationHolder(view);
    }

    public boolean resolve(View view, ResolverHolder resolverHolder, Object o) {
        final BizNavigationHolder holder = (BizNavigationHolder) resolverHolder;
        final JSONObject data = (JSONObject) o;
        JSONArray itemList = data.getJSONArray(BizNavigationAttrs.itemList);
        refreshBizItems(holder, data, itemList);
        // Returns false even after the rows have been refreshed.
        return false;
    }

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
        return resolve(templateContext.rootView, resolverHolder, templateContext.data);
    }
}
