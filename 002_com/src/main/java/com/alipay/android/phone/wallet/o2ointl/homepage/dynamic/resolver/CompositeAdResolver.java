/*
 * Renders an ad block from mBizData: an optional title, then rows of ad images grouped from
 * itemList by rowIndex. Rows are horizontal LinearLayouts built in code, each carrying its own
 * IntlMultipleViewReuse as its plain view tag, and the ads inside come from the item template. All
 * images in a row share one aspect ratio, taken from the first item's picWidth and picHeight or
 * from a fallback chosen by item count. Each non-empty row reports one exposure, and each image
 * reports a click and opens its actionUrl.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.base.widget.IntlMultipleViewReuse;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioImageView;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompositeAdResolver extends IntlResolver
{
  @Override
  protected boolean bindInternal(IntlResolverHolder resolverHolder)
  {
    final CompositeAdResolver$Holder holder = (CompositeAdResolver$Holder)resolverHolder;
    // Same grouping as the navigation resolver: a null, unparsable or negative rowIndex becomes
    // row 0, so "3" gives 3 but "-1" gives 0.
    Map rowMap = IntlUtils.collectByFieldName(holder.mBizData.getJSONArray("itemList"), "rowIndex", new IntlUtils.CollectChecker()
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
    holder.mViewReuse.ensureViewCount(rowCount, new IntlMultipleViewReuse.SubViewCreator()
    {
      public View createItemView(Context context, ViewGroup parent, int position)
      {
        // The item helper is kept as the row's untagged view tag, and the loop below reads it back
        // with getTag().
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        IntlMultipleViewReuse itemReuse = new IntlMultipleViewReuse(rowLayout);
        rowLayout.setTag(itemReuse);
        return rowLayout;
      }
    });
    // With no rows the method returns false and leaves the title view untouched.
    if (rowCount > 0)
    {
      final String itemTemplate = holder.getResolverConfig().getString("item");
      final String cdpSpaceCode = holder.mBizData.getString("cdpSpaceCode");
      String title = holder.mBizData.getString("title");
      holder.mTitleView.setText(title);
      TextView titleView = holder.mTitleView;
      int titleVisibility;
      // An empty or missing title hides the title view.
      if (TextUtils.isEmpty(title))
        titleVisibility = View.GONE;
      else
        titleVisibility = View.VISIBLE;
      titleView.setVisibility(titleVisibility);
      // 5dp margin applied on all four sides of every ad item.
      final int margin = CommonUtils.dp2Px(5.0F);
      // Counts row positions from 0 and is used both to pick the row view and to number seed IDs.
      int rowIndex = 0;
      for (Integer rowKey : (Set<Integer>)rowMap.keySet())
      {
        View rowView = holder.mViewReuse.getViewByIndex(rowIndex);
        IntlMultipleViewReuse itemReuse = (IntlMultipleViewReuse)rowView.getTag();
        List rowItems = (List)rowMap.get(rowKey);
        int itemCount = rowItems.size();
        itemReuse.ensureViewCount(itemCount, new IntlMultipleViewReuse.SubViewCreator()
        {
          public View createItemView(Context context, ViewGroup parent, int position)
          {
            View itemView = holder.inflate(itemTemplate, parent, false);
            // MATCH_PARENT width, WRAP_CONTENT height and weight 1 inside the horizontal row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2, 1.0F);
            layoutParams.setMargins(margin, margin, margin, margin);
            itemView.setLayoutParams(layoutParams);
            return itemView;
          }
        });
        if (itemCount > 0)
        {
          // Row seed number is 1-based, so the first row gets 1.
          String rowSpmId = IntlSpmTracker.buildSeedID__X_N("a108.b553.c1406", 1 + rowIndex);
          holder.setViewSpmTag(rowView, rowSpmId);
          holder.newSpmTracker(rowSpmId).exposure(holder.mContext);
          JSONObject firstItem = (JSONObject)rowItems.get(0);
          float ratio;
          try
          {
            // The cast makes this a float division, so 750 by 300 gives 2.5, while a zero
            // picHeight yields Infinity or NaN rather than an exception; the catch covers failures
            // in reading the values.
            ratio = (float)firstItem.getIntValue("picWidth") / firstItem.getIntValue("picHeight");
          }
          catch (Exception e)
          {
            LogCatLog.e("CompositeAdResolver", "Parse Composite Ad width/height Failed!", e);
            // Zero routes into the count-based fallback below.
            ratio = 0.0F;
          }
          int size = rowItems.size();
          // Without a usable picture size, fall back to a ratio chosen by the item count
          if (ratio <= 0.0F || Float.isNaN(ratio) || Float.isInfinite(ratio))
          {
            // For example, a row of two ads without usable sizes gets ratio 1.8, and four or more
            // get 1.0.
            if (size == 1)
              ratio = 2.5F;
            else if (size == 2)
              ratio = 1.8F;
            else if (size == 3)
              ratio = 1.2F;
            else
              ratio = 1.0F;
          }
          for (int itemIndex = 0; itemIndex < size; itemIndex++)
          {
            // Expects the item template to contain a FixedRatioImageView tagged ad_image.
            FixedRatioImageView imageView = (FixedRatioImageView)itemReuse.getViewByIndex(itemIndex).findViewWithTag("ad_image");
            imageView.getFixedRatioSupporter().setRatio(ratio);
            final JSONObject item = (JSONObject)rowItems.get(itemIndex);
            // Passes the row's item count to averageByScreenWidth and loads hrefUrl in WebP
            // format.
            IntlImageUrlBinder.newBinder().averageByScreenWidth(size).url(item.getString("hrefUrl")).bizId("O2OIntl_home").useWebpFormat(true).bind(imageView);
            // Seed number holds 1-based row and column, so the second image of the first row uses
            // 1 and 2.
            final String itemSpmId = IntlSpmTracker.buildSeedID__X_M$N("a108.b553.c1406", rowIndex + 1, itemIndex + 1);
            holder.setViewSpmTag(imageView, itemSpmId);
            imageView.setOnClickListener(new View.OnClickListener()
            {
              public void onClick(View clickedView)
              {
                holder.newSpmTracker(itemSpmId).addExtParam("name", item.getString("name")).addExtParam("objectId", item.getString("objectId")).addExtParam("cdpSpaceCode", cdpSpaceCode).click(clickedView.getContext());
                // Opens actionUrl after the click is tracked, not the image URL hrefUrl.
                AlipayUtils.executeUrl(item.getString("actionUrl"));
              }
            });
          }
        }
        // Advances even for rows without items, keeping row numbers tied to position.
        rowIndex++;
      }
      return true;
    }
    return false;
  }

  @Override
  protected IntlResolverHolder createHolder(View view)
  {
    return new CompositeAdResolver$Holder(view);
  }

  @Override
  protected String getExposureSpmId()
  {
    // Same prefix that the row and item seed IDs are built from.
    return "a108.b553.c1406";
  }
}
