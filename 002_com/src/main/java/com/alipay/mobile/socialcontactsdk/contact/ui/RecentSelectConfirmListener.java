/*
 * On click, flags the activity's extras as coming from the recent list, registers a weak reference
 * to the activity with the next-op callback, then starts the combined multi-select or group
 * selection with those extras.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;

import java.lang.ref.WeakReference;

final class RecentSelectConfirmListener
  implements View.OnClickListener
{
  final RecentSelectPageActivity activity;

  RecentSelectConfirmListener(RecentSelectPageActivity recentselectpageactivity)
  {
    this.activity = recentselectpageactivity;
  }

  public final void onClick(View v)
  {
    this.activity.extras.putBoolean("from_recent", true);
    NextOpWithActionCallback callback = this.activity.contactService.getNextOpActionCallback();
    NextOpWithActionCallback.activityRefs.add(new WeakReference(this.activity));
    this.activity.contactService.selectCombinedMultiOrGroup(this.activity.extras, callback);
  }
}
