/*
 * Holds the cached child views of a friend row, filled by FriendItemRenderer.createItemView and
 * read back from the view tag in bindView.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class FriendViewHolder extends DividerHolder {

  public FriendViewHolder(FriendItemRenderer renderer, View itemView) {
    super(itemView);
    this.renderer = renderer;
  }
  final FriendItemRenderer renderer;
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

}
