/*
 * Renders gift search results as a name plus a rounded icon. The constructor sizes an ImageWorker
 * and a RoundImagePlugin from the gift background drawable. createItemView caches the views in a
 * GiftViewHolder tag, and bindView loads the icon through that worker. dispose clears both, so
 * later binds skip loading.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonbiz.image.ImageWorker;
import com.alipay.mobile.commonbiz.image.plugin.RoundImagePlugin;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class GiftItemRenderer extends SearchResultClickHandler
{
  private ImageWorker imageWorker ;
  private RoundImagePlugin roundPlugin;

  public GiftItemRenderer(Activity activity)
  {
    super(activity);
    imageWorker = new ImageWorker(activity, DrawableIds.default_icon);
    // The intrinsic height of the gift background drawable sets both the width and height of the
    // loaded image and of its rounding, giving a square icon.
    int height = activity.getResources().getDrawable(DrawableIds.gift_bg_middle).getIntrinsicHeight();
    LogCatLog.d("TAG" , "roundHeight is "+height) ;
    this.imageWorker.setHeight(height).setWidth(height);
    roundPlugin = new RoundImagePlugin();
    roundPlugin.setRoundHeight(height);
    roundPlugin.setRoundWidth(height);
  }

  @Override
  public View createItemView(View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_gift, parent, false);
      GiftViewHolder viewHolder = new GiftViewHolder(this, convertView);
      convertView.setTag(viewHolder);

      viewHolder.icon = (APImageView) convertView.findViewById(IdIds.gift_icon);
      viewHolder.name = (APTextView) convertView.findViewById(IdIds.gift_name);
    }
    return convertView;
  }

  @Override
  public void bindView(View view, SearchResultAdapter adapter, Object item, int groupPosition)
  {
    GlobalSearchModel model = (GlobalSearchModel) item;
    GiftViewHolder holder = (GiftViewHolder) view.getTag();
    holder.updateDivider(model);

    // The name is set as plain text, without the HTML parsing the other renderers apply.
    holder.name.setText(model.name);
    // After dispose the worker is null, so binding hides the icon instead of loading it.
    if (imageWorker != null && holder.icon != null){
      holder.icon.setVisibility(View.VISIBLE);
      imageWorker.loadImage(model.icon, holder.icon, roundPlugin);
    }else{
      holder.icon.setVisibility(View.GONE);
    }
  }

  @Override
  public void dispose() {
    // Drops the worker and plugin references; bindView checks the worker, so no icons are loaded
    // after this call.
    super.dispose();
    imageWorker=null;
    roundPlugin=null;

  }
}
