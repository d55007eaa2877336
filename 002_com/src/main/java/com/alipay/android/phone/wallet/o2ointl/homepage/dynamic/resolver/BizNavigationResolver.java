/*
 * Renders rows of navigation entries from mBizData: itemList entries are grouped into rows by
 * rowIndex, each row is inflated from the bizItemContainer template and each entry from the
 * bizItem template. Two levels of IntlMultipleViewReuse work together: the holder's helper manages
 * rows, and each row's item_container carries its own helper under viewReuseTagKey, stored when
 * the row is created and read back while binding. Every bound entry reports an exposure, and a
 * click reports a click event and then opens the entry's jumpUrl.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.base.widget.IntlMultipleViewReuse;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BizNavigationResolver extends IntlResolver
{
  // Tag key under which each row container keeps its own view reuse helper
  static final int viewReuseTagKey = "ViewReuse".hashCode();

  @Override
  protected boolean bindInternal(IntlResolverHolder resolverHolder)
  {
    // Stays false when grouping yields no rows and becomes true only after every row has been
    // bound.
    boolean bound = false;
    final BizNavigationResolver$Holder holder = (BizNavigationResolver$Holder)resolverHolder;
    JSONArray itemList = holder.mBizData.getJSONArray("itemList");
    JSONObject resolverConfig = holder.getResolverConfig();
    final String itemTemplate = resolverConfig.getString("bizItem");
    final String itemContainerTemplate = resolverConfig.getString("bizItemContainer");
    // Groups itemList by rowIndex, with convertKey turning the raw value into a row key: "2" gives
    // 2, while null, "x" and "-1" all give 0, so such entries share row 0.
    Map rowMap = IntlUtils.collectByFieldName(itemList, "rowIndex", new IntlUtils.CollectChecker()
    {
      @Override
      public Integer convertKey(Object key)
      {
        Integer rowKey;
        if (key == null)
        {
          rowKey = Integer.valueOf(0);
        }
        else
        {
          try
          {
            rowKey = Integer.valueOf(Math.max(0, Integer.parseInt(key.toString())));
          }
          catch (Exception e)
          {
            rowKey = Integer.valueOf(0);
          }
        }
        return rowKey;
      }
    });
    int rowCount;
    if (rowMap != null)
      rowCount = rowMap.size();
    else
      rowCount = 0;
    // Each new row gets a fresh helper for its items, and the binding loop below depends on
    // finding that helper under viewReuseTagKey.
    holder.mViewReuse.ensureViewCount(rowCount, new IntlMultipleViewReuse.SubViewCreator()
    {
      public View createItemView(Context context, ViewGroup parent, int position)
      {
        View rowView = holder.inflate(itemContainerTemplate, parent, false);
        // Full parent width (-1 is MATCH_PARENT) with a fixed row height of 50dp.
        rowView.setLayoutParams(new LinearLayout.LayoutParams(-1, CommonUtils.dp2Px(50.0F)));
        ViewGroup itemContainer = (ViewGroup)rowView.findViewWithTag("item_container");
        IntlMultipleViewReuse itemReuse = new IntlMultipleViewReuse(itemContainer);
        itemContainer.setTag(viewReuseTagKey, itemReuse);
        return rowView;
      }
    });
    if (rowCount > 0)
    {
      final String cdpSpaceCode = holder.mBizData.getString("cdpSpaceCode");
      int rowIndex = 0;
      int startIndex = 0;
      // Rows are matched to row views by their position in the map's iteration, not by the
      // rowIndex key value.
      for (Map.Entry entry : (Set<Map.Entry>)rowMap.entrySet())
      {
        final List rowItems = (List)entry.getValue();
        IntlMultipleViewReuse rowReuse = holder.mViewReuse;
        View rowView = rowReuse.getViewByIndex(rowIndex);
        // rowIndex is increased before the check below, so it counts rows from 1 here. The divider
        // line is VISIBLE on every row but the last, which is GONE.
        rowIndex++;
        IntlMultipleViewReuse itemReuse = (IntlMultipleViewReuse)((ViewGroup)rowView.findViewWithTag("item_container")).getTag(viewReuseTagKey);
        int lineVisibility = View.GONE;
        if (rowIndex < rowCount)
          lineVisibility = View.VISIBLE;
        rowView.findViewWithTag("container_line").setVisibility(lineVisibility);
        int itemCount = rowItems.size();
        // Copied into a final local for the binder, because startIndex keeps growing; it equals
        // the number of entries in all earlier rows.
        final int rowStartIndex = startIndex;
        itemReuse.ensureAndBind(itemCount, new IntlMultipleViewReuse.SubViewCreatorAndBinder()
        {
          public View createItemView(Context context, ViewGroup parent, int position)
          {
            View itemView = holder.inflate(itemTemplate, parent, false);
            // Width 0 with weight 1 splits the row width equally among its entries.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            return itemView;
          }

          public void bindItemView(View itemView, int position)
          {
            final JSONObject item = (JSONObject)rowItems.get(position);
            holder.bindView(itemView, item);
            // The seed number runs across rows and is 1-based: if the first row has 3 entries, the
            // first entry of the second row gets 3 + 0 + 1 = 4.
            final String spmId = IntlSpmTracker.buildSeedID__X$N("a108.b553.c1398", rowStartIndex + position + 1);
            holder.setViewSpmTag(itemView, spmId);
            // Exposure is reported on each bind with name, objectId, jumpUrl and the block's
            // cdpSpaceCode; the click handler below sends the same parameters.
            holder.newSpmTracker(spmId).addExtParam("name", item.getString("name")).addExtParam("objectId", item.getString("objectId")).addExtParam("cdpSpaceCode", cdpSpaceCode).addExtParam("jumpUrl", item.getString("jumpUrl")).exposure(itemView.getContext());
            itemView.setOnClickListener(new View.OnClickListener()
            {
              public void onClick(View clickedView)
              {
                holder.newSpmTracker(spmId).addExtParam("name", item.getString("name")).addExtParam("objectId", item.getString("objectId")).addExtParam("cdpSpaceCode", cdpSpaceCode).addExtParam("jumpUrl", item.getString("jumpUrl")).click(clickedView.getContext());
                // Opens the entry's jumpUrl only after the click event has been tracked.
                AlipayUtils.executeUrl(item.getString("jumpUrl"));
              }
            });
          }
        });
        // Moves the running offset past this row so the next row's seed numbers continue from
        // here.
        startIndex = startIndex + rowItems.size();
      }
      bound = true;
    }
    return bound;
  }

  @Override
  protected IntlResolverHolder createHolder(View view)
  {
    return new BizNavigationResolver$Holder(view);
  }

  @Override
  protected String getExposureSpmId()
  {
    // Same prefix that the per-entry seed IDs are built from.
    return "a108.b553.c1398";
  }
}
