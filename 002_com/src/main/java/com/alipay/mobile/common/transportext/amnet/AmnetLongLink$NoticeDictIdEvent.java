/*
 * Hands a dictionary id received on a link to that link. The raw bytes are converted with
 * AmnetUtil.convert and recorded in a diagnosis. Only the current link receives the id through
 * noticeSpannerDictId. Atrophied links ignore it, and any other link is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeDictIdEvent extends AmnetLongLink.Event implements Runnable {
  private byte[] _dictId;
  final AmnetLongLink longLink;

  public AmnetLongLink$NoticeDictIdEvent(AmnetLongLink longlink,
      AmnetLongLink.Link link, long millis, byte[] dictId) {
    super(link, millis);
    this.longLink = longlink;
    this._dictId = dictId;
  }

  public void run() {
    AmnetLongLink.Link link = whose();
    if (identification() == link.identification()) {
      String dictId = AmnetUtil.convert(this._dictId);
      this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
      this.longLink.owner.diagnoseUpdate("NoticeDictIdEvent");
      this.longLink.owner.diagnoseUpdate(dictId);
      this.longLink.owner.diagnoseFinal("amnet_event");
      if (link == this.longLink.current) {
        // A null or empty converted id is dropped, so the current link is left unchanged.
        if (dictId != null && !dictId.isEmpty()) {
          link.noticeSpannerDictId(dictId);
        }
      } else if (link.getGroup() != this.longLink.atrophied) {
        this.longLink.cancel(link);
      }
    }
  }
}
