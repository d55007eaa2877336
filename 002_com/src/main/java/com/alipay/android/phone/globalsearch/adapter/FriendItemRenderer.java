/*
 * Renders friend search results. createItemView inflates the layout named by getLayoutId and
 * caches the icon, name and subtitle views in a FriendViewHolder set as the tag. bindView fills
 * them from a GlobalSearchModel. Both methods are final, so subclasses change only the layout,
 * which must contain the same view ids.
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

//好友渲染器
public class FriendItemRenderer extends SearchResultClickHandler
{
  /**
   * icon的尺寸
   */
  private int[] iconSize = new int[2];

  public FriendItemRenderer(Activity activity)
  {
    super(activity);
    iconSize[0] = activity.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
    iconSize[1] = activity.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
  }

  /**
   * Layout hook for subclasses; the returned layout must provide the icon, name and desc ids
   * looked up in createItemView.
   */
  protected int getLayoutId(){
    return LayoutIds.item_friend;
  }

  @Override
  public final View createItemView(View convertView, ViewGroup parent)
  {
    if (convertView == null) {
      convertView = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
      FriendViewHolder viewHolder = new FriendViewHolder(this , convertView);
      convertView.setTag(viewHolder);
      viewHolder.icon = (APImageView) convertView.findViewById(IdIds.icon);
      viewHolder.name = (APTextView) convertView.findViewById(IdIds.name);
      viewHolder.desc = (APTextView) convertView.findViewById(IdIds.desc);


    }
    return convertView;
  }

  @Override
  public final void bindView(View view, SearchResultAdapter adapter, Object item, int groupPosition)
  {
    GlobalSearchModel model = (GlobalSearchModel) item;
    FriendViewHolder holder = (FriendViewHolder) view.getTag();
    holder.updateDivider(model);
    // Resets the icon to the default contact drawable before loadImage is called, so a recycled
    // row starts from the default rather than the previous friend's picture.
    holder.icon.setImageResource(DrawableIds.default_contact);
    //加载icon
    loadImage(holder.icon, model.icon, iconSize, DrawableIds.default_contact);
    // The outer catch logs any other failure while binding text, leaving the row with whatever was
    // already set before the failure.
    try {
      Spanned textSpanned=null;
      try{
        textSpanned = Html.fromHtml(model.name);
      }catch (Exception e){
        LogCatLog.printStackTraceAndMore(e);
      }
      // A null parse result, including one left by a thrown parse error, falls back to the raw
      // name string.
      if (textSpanned != null)
        holder.name.setText(textSpanned);
      else
        holder.name.setText(model.name);

      // An empty subtitle hides the view; otherwise it is parsed the same way as the name and made
      // visible again for recycled rows.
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
    } catch (Exception e) {
      LogCatLog.printStackTraceAndMore(e);
    }
  }

}
