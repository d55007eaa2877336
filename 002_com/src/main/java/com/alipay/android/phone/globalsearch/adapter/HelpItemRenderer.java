/*
 * Renders help search results as a title and an optional subtitle, with no icon. createItemView
 * inflates the help row and stores a HelpViewHolder as its tag. bindView reads that tag and fills
 * both texts, parsing them as HTML.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;

//帮助渲染器
public final class HelpItemRenderer extends SearchResultClickHandler
{
  public HelpItemRenderer(Activity activity)
  {
    super(activity);
  }

  @Override
  public View createItemView(View convertView, ViewGroup parent)
  {
    // Only new rows are inflated; recycled views keep the holder that bindView casts from the tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_help, parent, false);
      HelpViewHolder viewHolder = new HelpViewHolder(this, convertView);
      convertView.setTag(viewHolder);
      viewHolder.name = (APTextView) convertView.findViewById(IdIds.name);
      viewHolder.desc = (APTextView) convertView.findViewById(IdIds.desc);
    }
    return convertView;
  }

  @Override
  public void bindView(View view, SearchResultAdapter adapter, Object item, int groupPosition)
  {
    GlobalSearchModel model = (GlobalSearchModel) item;
    HelpViewHolder holder = (HelpViewHolder) view.getTag();
    holder.updateDivider(model);
    Spanned textSpanned=null;
    // A thrown parse error is logged and leaves the Spanned null, so the raw name string is shown.
    try{
      textSpanned = Html.fromHtml(model.name);
    }catch (Exception e){
      LogCatLog.printStackTraceAndMore(e);
    }
    if (textSpanned != null){
      holder.name.setText(textSpanned);
    }else{
      holder.name.setText(model.name);
    }

    // An empty or null subtitle hides its view; a non-empty one is parsed like the title and made
    // visible again, since recycled rows may have hidden it.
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
  }
}
