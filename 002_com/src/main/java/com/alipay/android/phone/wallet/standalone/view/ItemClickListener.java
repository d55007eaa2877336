/*
 * Callback that receives the zero-based index of a tapped PopMenu row.
 */
package com.alipay.android.phone.wallet.standalone.view;

public abstract interface ItemClickListener
{
  public abstract void onItemClick(int position);
}
