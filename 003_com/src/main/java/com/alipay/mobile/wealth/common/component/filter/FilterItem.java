/*
 * A mutable holder for one filter option: a display name, a type string, an icon and a selected
 * flag, each read and written through plain getters and setters.
 */
package com.alipay.mobile.wealth.common.component.filter;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

public class FilterItem
{
  private String filterName;
  private String filterType;
  private Drawable icon;
  /**
   * FilterTitleBarController's list constructor uses the first item with this flag set as the
   * initial title.
   */
  private boolean selected;

  public FilterItem()
  {
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  public String getFilterName()
  {
    return this.filterName;
  }

  public String getFilterType()
  {
    return this.filterType;
  }

  public Drawable getIcon()
  {
    return this.icon;
  }

  public boolean isSelected()
  {
    return this.selected;
  }

  public void setFilterName(String paramString)
  {
    this.filterName = paramString;
  }

  public void setFilterType(String paramString)
  {
    this.filterType = paramString;
  }

  public void setIcon(Drawable paramDrawable)
  {
    this.icon = paramDrawable;
  }

  public void setSelected(boolean paramBoolean)
  {
    this.selected = paramBoolean;
  }
}
