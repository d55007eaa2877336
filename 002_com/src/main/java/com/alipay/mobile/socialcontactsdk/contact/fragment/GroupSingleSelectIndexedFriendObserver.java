/*
 * Observer that logs a debug trace and reloads GroupSingleSelectIndexedFragment on every change
 * notification, ignoring the uri, the self-change flag and the payload.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class GroupSingleSelectIndexedFriendObserver
  implements DataContentObserver
{
  final GroupSingleSelectIndexedFragment fragment;
  
  GroupSingleSelectIndexedFriendObserver(GroupSingleSelectIndexedFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onChanged(Uri uri, boolean selfChange, Object data)
  {
    // The trace message names the friend observer, so its reloads can be picked out in the logs.
    LoggerFactory.getTraceLogger().debug("GroupSingleSelectIndexedFragment", "mFriendObserver onChanged");
    this.fragment.reloadData();
  }
}
