/*
 * Posted by MenuRecyclerView to request a new layout, then clear the pending flag so a later
 * relayout can be posted.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

class RelayoutRunnable
implements Runnable
{
  final MenuRecyclerView owner;

  RelayoutRunnable(MenuRecyclerView paramMenuRecyclerView)
  {
    this.owner = paramMenuRecyclerView;
  }

  public void run()
  {
    this.owner.requestLayout();
    this.owner.relayoutPending = false;
  }
}
