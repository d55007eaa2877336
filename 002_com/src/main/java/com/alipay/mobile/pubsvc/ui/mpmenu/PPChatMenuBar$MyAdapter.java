/*
 * Supplies the rows of the menu bar's pop-up ListView, one per sub-button, each inflated from the
 * pop-up list item layout, cast to a TextView and labelled with the button's name.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.publiccore.core.model.account.ButtonObject;

import java.util.List;

final class PPChatMenuBar$MyAdapter
  extends BaseAdapter
{
  private final List<ButtonObject> buttons;
  private final LayoutInflater inflater;

  public PPChatMenuBar$MyAdapter(PPChatMenuBar menuBar, List<ButtonObject> buttons)
  {
    this.buttons = buttons;
    this.inflater = LayoutInflater.from(menuBar.getContext());
  }

  public final int getCount()
  {
    // A null list shows an empty pop-up instead of failing on size().
    return this.buttons == null ? 0 : this.buttons.size();
  }

  public final Object getItem(int position)
  {
    return this.buttons.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    // Recycled rows are reused and only relabelled, so the row layout's root must itself be a
    // TextView for the cast below to hold.
    if (view == null)
      view = this.inflater.inflate(LayoutIds.pub_popmenu_list_item, parent, false);
    ButtonObject button = (ButtonObject)getItem(position);
    ((TextView)view).setText(button.name);
    return view;
  }
}
