/*
 * Finds the ID card row's views by id once per holder: the clickable item area and the title and
 * subtitle texts.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APTextView;

final class IdcardViewHolder extends RecyclerView.ViewHolder
{
  
  /**
   * Shadows ViewHolder.itemView and refers to the inner list_idcard_item view, which receives the
   * click listener.
   */
  View itemView;
  APTextView titleText;
  APTextView subtitleText;
  final IdcardDelegate owner;

  public IdcardViewHolder(IdcardDelegate idcarddelegate, View view)
  {
    super(view);
    owner = idcarddelegate;
    itemView = view.findViewById(R.id.list_idcard_item);
    titleText = ((APTextView)view.findViewById(R.id.title));
    subtitleText = ((APTextView)view.findViewById(R.id.subtitle));
  }
}
