/*
 * Confirm handler for the forward dialog: it reports the chosen session to the static select
 * callback, if one is set, and then finishes the activity.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

final class ForwardShareListener
  implements ShareDialog.OnShareButtonClickListener
{
  final RecentSession session;
  final TransParentActivity activity;

  ForwardShareListener(TransParentActivity paramTransParentActivity, RecentSession paramRecentSession)
  {
    this.activity = paramTransParentActivity;
    this.session = paramRecentSession;
  }

  public final void onClick(ShareModel paramShareModel, String paramString, int paramInt)
  {
    // The callback must run before finish(), because TransParentActivity.finish() sets
    // selectCallback to null; an itemType of 1 is passed as the string "1".
    if (TransParentActivity.selectCallback != null)
      TransParentActivity.selectCallback.onPersonSelected(String.valueOf(this.session.itemType), this.session.itemId, null);
    this.activity.finish();
  }
}
