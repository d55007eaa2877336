/*
 * Delivers an acknowledgement notice, made of a sequence number and an ack time, for one link on
 * the owner's handler. Once the link id matches, it records a diagnosis. Then it passes seq, tmAck
 * and the link to owner.acknowledge, or it cancels the link if the link is neither current nor in
 * the atrophied group.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeAckEvent extends AmnetLongLink.Event implements Runnable {
  private long seq;
  final AmnetLongLink longLink;
  private long tmAck;

  public AmnetLongLink$NoticeAckEvent(AmnetLongLink longlink,
      AmnetLongLink.Link link, long millis,
      long seq, long tmAck) {
    super(link, millis);
    this.longLink = longlink;
    this.seq = seq;
    this.tmAck = tmAck;
  }

  public void run() {
    AmnetLongLink.Link link = whose();
    if (identification() == link.identification()) {
      this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
      this.longLink.owner.diagnoseUpdate("NoticeAckEvent");
      this.longLink.owner.diagnoseUpdate(String.valueOf(this.seq));
      this.longLink.owner.diagnoseUpdate(String.valueOf(this.tmAck));
      this.longLink.owner.diagnoseFinal("amnet_event");
      // The current link and links in the atrophied group are still acknowledged; any other link
      // is cancelled, not acknowledged.
      if ((link != this.longLink.current) && (link.getGroup() != this.longLink.atrophied)) {
        this.longLink.cancel(link);
      } else {
        this.longLink.owner.acknowledge(this.seq, this.tmAck, link);
      }
    }
  }
}
