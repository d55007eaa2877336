/*
 * Receives the text of the row chosen in FavoriteInfoDialog.
 */
package com.alipay.mobile.group.view.widget;

public abstract interface ItemSelectListener
{
  public abstract void onItemSelected(String item);
}
