/*
 * Caches the title and subtitle views of a help row, created in HelpItemRenderer.createItemView
 * and read back from the view tag by bindView.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APTextView;

public final class HelpViewHolder extends DividerHolder
{

  public HelpViewHolder(HelpItemRenderer renderer, View itemView)
  {
    super(itemView);
    this.renderer = renderer;
  }
  final HelpItemRenderer renderer;

  /**
   * 标题
   */
  APTextView name;

  /**
   * 子标题
   */
  APTextView desc;

}
