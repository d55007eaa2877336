/*
 * Observer for group information changes that reloads GroupSingleSelectIndexedFragment, except
 * when the payload is exactly the string "updateSwitch".
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class GroupSingleSelectIndexedInfoObserver
  implements DataContentObserver
{
  final GroupSingleSelectIndexedFragment fragment;
  
  GroupSingleSelectIndexedInfoObserver(GroupSingleSelectIndexedFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onChanged(Uri uri, boolean selfChange, Object data)
  {
    // Switch updates do not require a reload
    if ((data != null) && ((data instanceof String)) && ("updateSwitch".equals(data))) {
      return;
    }
    // Any other payload, including null or a non-string object, reaches this trace and the reload.
    LoggerFactory.getTraceLogger().debug("GroupSingleSelectIndexedFragment", "mGroupInfObserver onChanged");
    this.fragment.reloadData();
  }
}
