/*
 * Renders coupon search results in a recycled list. createItemView inflates the coupon row once
 * and caches its child views in a CouponViewHolder stored as the view's tag. bindView later reads
 * that tag and fills the row from a GlobalSearchModel. Title and subtitle are parsed as HTML, with
 * the plain text as fallback. The discount string is split into an amount and a unit, and the icon
 * goes through the inherited loadImage.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

//快搜优惠券展现
public final class CouponItemRenderer extends SearchResultClickHandler
{

  /**
   * icon的尺寸
   */
  private int[] iconSize = new int[2];

  public CouponItemRenderer(Activity activity)
  {
    super(activity);
    // Both entries read the same Icon_Height dimension, so the size passed to loadImage is square.
    iconSize[0] = activity.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
    iconSize[1] = activity.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
  }

  @Override
  public View createItemView(View convertView, ViewGroup parent)
  {
    // Only a fresh row is inflated and wired up; a recycled convertView already carries its holder
    // in the tag, and bindView relies on that tag being a CouponViewHolder.
    if (convertView == null) {
      convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_coupon, parent, false);
      CouponViewHolder viewHolder = new CouponViewHolder(this, convertView);
      convertView.setTag(viewHolder);
      viewHolder.icon = (APImageView) convertView.findViewById(IdIds.icon);
      viewHolder.name = (APTextView) convertView.findViewById(IdIds.name);
      viewHolder.desc = (APTextView) convertView.findViewById(IdIds.desc);
      viewHolder.discount = (APTextView) convertView.findViewById(IdIds.discount);
      viewHolder.unit= (APTextView) convertView.findViewById(IdIds.unit);
    }
    return convertView;
  }

  @Override
  public void bindView(View view, SearchResultAdapter adapter, Object item, int groupPosition)
  {
    GlobalSearchModel model = (GlobalSearchModel) item;
    CouponViewHolder holder = (CouponViewHolder) view.getTag();
    holder.updateDivider(model);
    Spanned textSpanned=null;
    // If HTML parsing throws, the exception is logged, the Spanned stays null, and the raw name is
    // shown and logged instead.
    try{
      textSpanned = Html.fromHtml(model.name);
    }catch (Exception e){
      LogCatLog.printStackTraceAndMore(e);
    }
    if (textSpanned != null){
      holder.name.setText(textSpanned);
    }else{
      holder.name.setText(model.name);
      LogCatLog.d("CouponRenderer", "name = "+ model.name);
    }

    // An empty or null subtitle hides the view; otherwise the view is made visible again, since a
    // recycled row may have hidden it for a previous item.
    if (TextUtils.isEmpty(model.desc)) {
      holder.desc.setVisibility(View.GONE);
    } else {
      Spanned subTextSpanned=null;
      try{
        subTextSpanned = Html.fromHtml(model.desc);
      }catch (Exception e){
        LogCatLog.printStackTraceAndMore(e);
      }
      if (subTextSpanned != null){
        holder.desc.setText(subTextSpanned);
      }else{
        holder.desc.setText(model.desc);
      }
      holder.desc.setVisibility(View.VISIBLE);
    }
    if (!TextUtils.isEmpty(model.discount)){
        // The last character becomes the unit and the rest becomes the amount, e.g. "85%" gives
        // "85" and "%"; a one-character string gives an empty amount. The isEmpty check keeps the
        // length at least one, so both substrings are in range.
        String discount = model.discount.substring(0, model.discount.length() - 1);
        String unit = model.discount.substring(model.discount.length() - 1, model.discount.length());
        holder.discount.setText(discount);
        holder.discount.setVisibility(View.VISIBLE);
        holder.unit.setText(unit);
        holder.unit.setVisibility(View.VISIBLE);
    }else{
        holder.discount.setVisibility(View.GONE);
        holder.unit.setVisibility(View.GONE);
    }
    //加载icon
    loadImage(holder.icon, model.icon, iconSize, DrawableIds.default_icon);
  }


}
