package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Cancels a link on a later handler turn instead of inside the running size event.
 */
class AmnetLongLink$NoticeSizeEvent$1
  implements Runnable
{
  final AmnetLongLink$NoticeSizeEvent this$1;
  final AmnetLongLink.Link val$link;

  AmnetLongLink$NoticeSizeEvent$1(AmnetLongLink$NoticeSizeEvent noticeSizeEvent, AmnetLongLink.Link link)
  {
    this.this$1 = noticeSizeEvent;
    this.val$link = link;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    // The link was captured when this was posted, so the cancel targets that link even if current
    // changes meanwhile.
    this.this$1.this$0.cancel(this.val$link);
  }
}
