package com.alipay.mobile.commonui.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.ui.R;

final class APListPopDialog$ListAdapter
  extends BaseAdapter
{
  /**
   * items and inflater are read from the dialog on each call, so a list swapped by updateData
   * shows after notifyDataSetChanged.
   */
  final APListPopDialog dialog;
  
  APListPopDialog$ListAdapter(APListPopDialog paramAPListPopDialog)
  {
    this.dialog = paramAPListPopDialog;
    // Never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final int getCount()
  {
    return this.dialog.items.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.dialog.items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    // The row position doubles as its id.
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    APListPopDialog$ViewHolder localViewHolder;
    // Recycled rows reuse the holder stored in their tag.
    if (paramView == null)
    {
      paramView = this.dialog.inflater.inflate(R.layout.list_item_dialog, null);
      localViewHolder = new APListPopDialog$ViewHolder();
      localViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.item_icon));
      localViewHolder.nameView = ((TextView)paramView.findViewById(R.id.item_name));
      localViewHolder.stateView = ((ImageView)paramView.findViewById(R.id.item_state));
      localViewHolder.itemBg = ((RelativeLayout)paramView.findViewById(R.id.item_bg));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (APListPopDialog$ViewHolder)paramView.getTag();
    }
    PopMenuItem localPopMenuItem = (PopMenuItem)this.dialog.items.get(paramInt);
    // A null entry returns the row unchanged, so a recycled row keeps its earlier text and icons.
    if (localPopMenuItem == null) {
      return paramView;
    }
    localViewHolder.nameView.setText(localPopMenuItem.getName());
    paramInt = localPopMenuItem.getResId();
    // A resource id takes precedence over a drawable; with neither, the icon is hidden (8 is
    // GONE).
    if (paramInt != 0)
    {
      localViewHolder.iconView.setImageResource(paramInt);
      localViewHolder.iconView.setVisibility(0);
    }
    else
    {
      Drawable localDrawable = localPopMenuItem.getDrawable();
      if (localDrawable != null)
      {
        localViewHolder.iconView.setImageDrawable(localDrawable);
        localViewHolder.iconView.setVisibility(0);
      }
      else
      {
        localViewHolder.iconView.setVisibility(8);
      }
    }
    // Only TYPE_IS_SELECTED (1001) shows the state mark; every other type hides it, resetting
    // recycled rows.
    switch (localPopMenuItem.getType())
    {
    default: 
      localViewHolder.stateView.setVisibility(8);
      break;
    case 1001: 
      localViewHolder.stateView.setImageResource(R.drawable.list_dialog_is_selected);
      localViewHolder.stateView.setVisibility(0);
      break;
    }
    return paramView;
  }
}
