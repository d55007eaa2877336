/*
 * Negative-button handler of the unfollow dialog; onClick does nothing, so cancelling leaves the
 * follow state as it is.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class CancelFollowDismissListener
  implements APNoticePopDialog.OnClickNegativeListener
{
  final CancelFollowClickListener parent;

  CancelFollowDismissListener(CancelFollowClickListener paramCancelFollowClickListener)
  {
    this.parent = paramCancelFollowClickListener;
  }

  public final void onClick()
  {
  }
}
