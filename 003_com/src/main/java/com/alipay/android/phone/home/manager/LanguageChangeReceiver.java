/*
 * Broadcast receiver that AlipayEventRoute registers for the language-change action. On each
 * non-null broadcast it calls onLanguageChanged on every listener in the route's list whose weak
 * reference is still live.
 */
package com.alipay.android.phone.home.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.Iterator;

final class LanguageChangeReceiver extends BroadcastReceiver
{
  final AlipayEventRoute route;

  LanguageChangeReceiver(AlipayEventRoute paramAlipayEventRoute)
  {
    this.route = paramAlipayEventRoute;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent == null)
      return;
    Iterator localIterator = this.route.listeners.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return;
      WeakReference localWeakReference = (WeakReference)localIterator.next();
      // Null entries and references whose listener has been garbage-collected are skipped, not
      // removed.
      if ((localWeakReference != null) && (localWeakReference.get() != null))
        ((OnLanguageChangedListener)localWeakReference.get()).onLanguageChanged();
    }
  }
}
