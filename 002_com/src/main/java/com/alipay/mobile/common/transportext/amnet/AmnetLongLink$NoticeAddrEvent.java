/*
 * Records a DNS timing for a link. After the id check, it converts the nanosecond stamp to
 * milliseconds and logs it with the IP and port under amnet_dns. It stores the milliseconds as the
 * link's msDns and reports them to linkage under "DNS". Unlike the other notices, it acts on a
 * link whether or not it is current.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeAddrEvent extends AmnetLongLink.Event implements Runnable {
  private String ip;
  private String port;
  private long stamp;
  final AmnetLongLink longLink;

  public AmnetLongLink$NoticeAddrEvent(AmnetLongLink longlink,
      AmnetLongLink.Link link, long millis, long stamp,
      String ip, String port) {
    super(link, millis);
    this.longLink = longlink;
    this.stamp = stamp;
    this.ip = ip;
    this.port = port;
  }

  public void run() {
    AmnetLongLink.Link link = whose();
    if (identification() == link.identification()) {
      Linkage.Touching touching = link.getTouchingRpt();
      this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
      // For example, a stamp of 25,000,000 ns is logged and stored as 25 ms.
      this.longLink.owner.diagnoseUpdate(String.valueOf(AmnetUtil.nsToMs(this.stamp)));
      this.longLink.owner.diagnoseUpdate(this.ip);
      this.longLink.owner.diagnoseUpdate(this.port);
      this.longLink.owner.diagnoseFinal("amnet_dns");
      link.getTouchingRpt().msDns = AmnetUtil.nsToMs(this.stamp);
      this.longLink.owner.linkage.report("DNS", touching.msDns);
    }
  }
}
