/*
 * Listens for data-change notifications for the group home screen. Each one with a non-null
 * payload becomes a GroupHomeSyncTask, which carries the Uri and the payload and runs on the
 * presenter's executor. A null payload is dropped.
 */
package com.alipay.mobile.group.view.activity;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class GroupHomeContentObserver
  implements DataContentObserver
{
  final GroupHomeActivity activity;
  
  GroupHomeContentObserver(GroupHomeActivity paramGroupHomeActivity)
  {
    this.activity = paramGroupHomeActivity;
  }
  
  public final void onChanged(Uri paramUri, boolean paramBoolean, Object paramObject)
  {
    if (paramObject != null) {
      this.activity.presenter.getExecutor().execute(new GroupHomeSyncTask(this, paramUri, paramObject));
    }
  }
}
