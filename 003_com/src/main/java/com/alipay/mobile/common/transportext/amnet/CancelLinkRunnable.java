/*
 * Deferred cancel posted by NoticeSizeEvent to the owner's handler. When run, it cancels the
 * stored link through the event's long link, so the cancel happens in a later handler turn rather
 * than inside the event.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class CancelLinkRunnable
  implements Runnable
{
  final AmnetLongLink$NoticeSizeEvent sizeEvent;
  final AmnetLongLink.Link link;

  CancelLinkRunnable(AmnetLongLink$NoticeSizeEvent noticeSizeEvent, AmnetLongLink.Link link)
  {
    this.sizeEvent = noticeSizeEvent;
    this.link = link;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    this.sizeEvent.longLink.cancel(this.link);
  }
}
