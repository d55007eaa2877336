/*
 * Positive-button handler of the unfollow dialog; it reaches the activity through the
 * CancelFollowClickListener that created it.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class CancelFollowConfirmListener
  implements APNoticePopDialog.OnClickPositiveListener
{
  final CancelFollowClickListener parent;

  CancelFollowConfirmListener(CancelFollowClickListener paramCancelFollowClickListener)
  {
    this.parent = paramCancelFollowClickListener;
  }

  public final void onClick()
  {
    // The progress dialog is shown with an empty message before unfollow is requested, then a
    // remove broadcast is sent.
    this.parent.activity.showProgressDialog("");
    this.parent.activity.accountSetPresenter.unfollow(this.parent.activity.publicId);
    LifeSettingActivity.sendRemoveBroadcast(this.parent.activity);
  }
}
