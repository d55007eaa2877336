/*
 * Builds a standalone vertical menu view from an array of labelled items, which a caller places
 * wherever it wants through getContentView. The constructors build everything at once: each row
 * gets its label, an index tag and a shared click handler, then all rows are added with a common
 * width equal to the widest label and a fixed height. A tap reads the index tag and reports that
 * item's own id, not its position, to the listener from setMenuItemClickListener, which must be
 * set before any tap. The styling setters work after construction and treat the i-th child of the
 * content view as the row for item i.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

public class PopMenu
{
  private Context context;
  private LinearLayout contentView;
  PopMenu$PopItem[] items;
  private final View.OnClickListener itemClickListener = new View.OnClickListener()
  {
    public void onClick(View view)
    {
      // The index tag maps the tapped text view back into items, and the listener receives that
      // item's mItemId.
      if ((view.getTag(ViewIds.position_tag) instanceof Integer))
      {
        int position = ((Integer)view.getTag(ViewIds.position_tag)).intValue();
        PopMenu.this.menuItemClickListener.onMenuClicked(PopMenu.this.items[position].mItemId);
      }
    }
  };
  PopMenu$OnMenuItemClikListener menuItemClickListener;

  public PopMenu(Context context, PopMenu$PopItem[] items)
  {
    this(context, items, 0, 0);
  }

  public PopMenu(Context context, PopMenu$PopItem[] items, int itemPadding, int itemBackground)
  {
    this.context = context;
    this.items = items;
    init(itemPadding, itemBackground);
  }

  public View getContentView()
  {
    return this.contentView;
  }

  public void init(int itemPadding, int itemBackground)
  {
    // The elapsed build time is logged once all rows are added.
    long startTime = System.currentTimeMillis();
    LayoutInflater inflater = LayoutInflater.from(this.context);
    this.contentView = ((LinearLayout)inflater.inflate(LayoutIds.pub_popmenu, null));
    View[] itemViews = new View[this.items.length];
    int maxWidth = 0;
    for (int i = 0; i < this.items.length; i++)
    {
      // Each row is inflated against contentView to get its layout params but is not attached yet,
      // so it can be sized before it is added.
      View itemView = inflater.inflate(LayoutIds.pub_popmenu_item, this.contentView, false);
      TextView textView = (TextView)itemView.findViewById(ViewIds.menu_item);
      // Unit 1 is dip, so labels start at 16 dp.
      textView.setTextSize(1, 16.0F);
      // A zero background and a non-positive padding keep the layout's own values.
      if (itemBackground != 0)
        textView.setBackgroundResource(itemBackground);
      if (itemPadding > 0)
        textView.setPadding(itemPadding, 0, itemPadding, 0);
      PopMenu$PopItem item = this.items[i];
      if (item != null)
      {
        // the last item has no divider below it
        if (i == -1 + this.items.length)
          itemView.findViewById(ViewIds.menu_item_divider).setVisibility(8);
        textView.setText(item.mLabel);
        textView.setTag(ViewIds.position_tag, Integer.valueOf(i));
        textView.setOnClickListener(this.itemClickListener);
        // The label is measured with no size limit so the width covers the full text; the widest
        // of these becomes every row's width.
        textView.measure(0, 0);
        if (maxWidth < textView.getMeasuredWidth())
          maxWidth = textView.getMeasuredWidth();
        itemViews[i] = itemView;
      }
    }
    // For example, rows are 1 + 88 = 89 px high at density 2.0 and 1 + 66 = 67 px high at 1.5.
    int itemHeight = 1 + (int)(44.0F * this.context.getResources().getDisplayMetrics().density);
    for (int m = 0; m < this.items.length; m++)
    {
      View itemView = itemViews[m];
      // Every row gets the same width and height, so the labels line up in one column.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxWidth, itemHeight);
      this.contentView.addView(itemView, layoutParams);
    }
    LoggerFactory.getTraceLogger().info("PopMenu", "PopMenu init elapse " + (System.currentTimeMillis() - startTime) + "ms");
  }

  /**
   * The string goes through Color.parseColor, so it must be in a form that method accepts, such as
   * #RRGGBB.
   */
  public void setDividerColor(String color)
  {
    if (this.contentView != null)
    {
      int i = 0;
      while (i < this.items.length)
      {
        ((View)this.contentView.getChildAt(i).findViewById(ViewIds.menu_item_divider)).setBackgroundColor(Color.parseColor(color));
        i++;
      }
    }
  }

  public void setMenuItemClickListener(PopMenu$OnMenuItemClikListener listener)
  {
    this.menuItemClickListener = listener;
  }

  /**
   * The height goes to the text view inside each row, while the row's layout params from init keep
   * their fixed height.
   */
  public void setMenuItemHeight(int height)
  {
    if (this.contentView != null)
    {
      int i = 0;
      while (i < this.items.length)
      {
        ((TextView)this.contentView.getChildAt(i).findViewById(ViewIds.menu_item)).setHeight(height);
        i++;
      }
    }
  }

  public void setTextColor(String color)
  {
    if (this.contentView != null)
    {
      int i = 0;
      while (i < this.items.length)
      {
        ((TextView)this.contentView.getChildAt(i).findViewById(ViewIds.menu_item)).setTextColor(Color.parseColor(color));
        i++;
      }
    }
  }

  /**
   * The one-argument TextView.setTextSize uses sp units, unlike the dip size set in init.
   */
  public void setTextSize(float size)
  {
    if (this.contentView != null)
    {
      int i = 0;
      while (i < this.items.length)
      {
        ((TextView)this.contentView.getChildAt(i).findViewById(ViewIds.menu_item)).setTextSize(size);
        i++;
      }
    }
  }
}
