/*
 * Observer that logs a debug trace and reloads GroupSingleSelectIndexedFragment on every change
 * notification, whatever the uri, the self-change flag or the payload.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class GroupSingleSelectIndexedNickObserver
  implements DataContentObserver
{
  final GroupSingleSelectIndexedFragment fragment;
  
  GroupSingleSelectIndexedNickObserver(GroupSingleSelectIndexedFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onChanged(Uri uri, boolean selfChange, Object data)
  {
    // The message names the nick observer, so its reloads can be told apart from those of the
    // friend and info observers.
    LoggerFactory.getTraceLogger().debug("GroupSingleSelectIndexedFragment", "mGroupNickObserver onChanged");
    this.fragment.reloadData();
  }
}
