/*
 * Caches a home grid cell's views; bindItem reads it from the tag, and HotWordImageCallback keeps
 * it to update the text drawable.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;
import android.widget.TextView;

final class HomeViewHolder {
  final HomeGlobalRenderer  owner;

  HomeViewHolder(HomeGlobalRenderer owner) {
    this.owner = owner;
  }

  View itemView;

  /**
   * 文字
   */
  TextView textView;

  /**
   * 竖分割线
   */
  View splitLine;

  /**
   * 底部分割线
   */
  View bottomLine;

}
