/*
 * Displayer that puts a loaded image to the right of a list item's left text, scaled to 15dp high
 * with 5dp padding, or clears the compound drawables when no image came.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.utils.DensityUtil;

final class LeftIconDisplayer
  implements APDisplayer
{
  final AUSingleTitleListItem item;
  final LifeSettingActivity activity;

  LeftIconDisplayer(LifeSettingActivity paramLifeSettingActivity, AUSingleTitleListItem paramAUSingleTitleListItem)
  {
    this.activity = paramLifeSettingActivity;
    this.item = paramAUSingleTitleListItem;
  }

  public final void display(View paramView, Drawable paramDrawable, String paramString)
  {
    if (paramDrawable != null)
    {
      // Scale the icon to a height of 15dp, keeping its aspect ratio
      double d = 1.0D * DensityUtil.dip2px(this.activity, 15.0F) / paramDrawable.getIntrinsicHeight();
      // Example: an image 60 wide and 30 high, with 15dp being 45px, gives scale 1.5 and bounds
      // 90x45; fractions are cut off by the int casts.
      paramDrawable.setBounds(0, 0, (int)(d * paramDrawable.getIntrinsicWidth()), (int)(d * paramDrawable.getIntrinsicHeight()));
      // Bounds are set first because setCompoundDrawables uses the drawable's existing bounds; the
      // image goes in the right slot.
      this.item.getLeftTextView().setCompoundDrawables(null, null, paramDrawable, null);
      int i = DensityUtil.dip2px(this.activity, 5.0F);
      this.item.getLeftTextView().setCompoundDrawablePadding(i);
    }
    else
    {
      this.item.getLeftTextView().setCompoundDrawables(null, null, null, null);
    }
  }
}
