/*
 * Caches the icon and name views of a gift row, created in GiftItemRenderer.createItemView and
 * read back from the view tag by bindView.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class GiftViewHolder extends DividerHolder {

  public GiftViewHolder(GiftItemRenderer renderer, View itemView) {
    super(itemView);
    this.renderer = renderer;
  }
  final GiftItemRenderer renderer;

  APImageView icon;

  APTextView name;

}
