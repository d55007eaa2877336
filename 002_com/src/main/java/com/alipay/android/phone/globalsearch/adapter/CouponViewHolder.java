/*
 * Caches the child views of a coupon row, set by CouponItemRenderer.createItemView and read back
 * from the view tag in bindView.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class CouponViewHolder extends DividerHolder {

  public CouponViewHolder(CouponItemRenderer renderer, View itemView) {
    super(itemView);
    this.renderer = renderer;
  }
  final CouponItemRenderer renderer;
  /**
   * icon
   */
  APImageView icon;

  /**
   * 标题
   */
  APTextView name;

  /**
   * 子标题
   */
  APTextView desc;

  /**
   * Amount part: the discount string minus its last character.
   */
  APTextView discount;

  /**
   * Unit part: the last character.
   */
  APTextView unit;


}
