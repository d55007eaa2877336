/*
 * Handles the notice that a link's TCP connection is up, passed in with the socket fd, both
 * endpoints and a native duration stamp. After the identification check it fills the link's
 * touching report, writes diagnostics, stamps the link and stops the connect timers. A link
 * without a peer becomes current when none exists; otherwise it joins the candidate list and may
 * replace the current link through useNewLink. A link with a peer is instead handed to useProxy
 * with the peer address and is cancelled if that fails.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeLinkedEvent extends AmnetLongLink.Event implements Runnable {
   /**
    * Native socket descriptor, stored on the link before any report work.
    */
   private int fd;
   private String ipLcl;
   private String ipRmt;
   private String portLcl;
   private String portRmt;
   private long stamp;
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeLinkedEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, long stamp, String ipLcl, String ipRmt, String portLcl, String portRmt, int fd) {
      super(link, identification);
      this.longLink = longLink;
      this.ipLcl = ipLcl;
      this.ipRmt = ipRmt;
      this.portLcl = portLcl;
      this.portRmt = portRmt;
      this.stamp = stamp;
      this.fd = fd;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      // Never reassigned, so it is always true and serves as the true argument to murder below.
      boolean enable = true;
      if(this.identification() == link.identification()) {
         link.setFd(this.fd);
         Linkage.Touching report = link.getTouchingRpt();
         report.msTcp = AmnetUtil.nsToMs(this.stamp);
         report.ipLocal = this.ipLcl;
         report.ipRemote = this.ipRmt;
         report.portLocal = this.portLcl;
         report.portRemote = this.portRmt;
         report.network = this.longLink.network();
         report.netname = this.longLink.owner.network.nameOfNet();
         this.longLink.owner.linkage.report("native TCP connect", report.msTcp);
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeLinkedEvent");
         this.longLink.owner.diagnoseUpdate(this.ipLcl + ":" + this.portLcl);
         this.longLink.owner.diagnoseUpdate(this.ipRmt + ":" + this.portRmt);
         this.longLink.owner.diagnoseUpdate(String.valueOf(report.msTcp));
         this.longLink.owner.diagnoseUpdate("fc=" + link.getFc());
         this.longLink.owner.diagnoseUpdate("socket fd=" + this.fd);
         this.longLink.owner.diagnoseFinal("amnet_event");
         link.putLnkStamp(Client.timestamp());
         link.putNettype();
         link.putNetname();
         this.longLink.tmrFreqConn.end();
         link.tmrFCLink.end();
         Configuration.Address peer = link.getPeer();
         if(peer == null) {
            // Direct connection: the remote end is the server itself.
            double jvmMs = AmnetUtil.nsToMs(Client.timestamp() - link.getTcpStamp());
            this.longLink.owner.linkage.report("JVM TCP connect", jvmMs);
            AmnetLongLink.remove(link);
            report.ipServer = this.ipRmt;
            report.portServer = this.portRmt;
            if(this.longLink.current == null) {
               // dominate makes this link current; flush must then succeed, or the new link is
               // killed straight away.
               this.longLink.dominate(link);
               this.longLink.tmrLink.end();
               if(!this.longLink.flush()) {
                  this.longLink.actLink = "2";
                  AmnetLongLink longLink = this.longLink;
                  longLink.murder(enable, false);
               }
            } else {
               // When a link is already current, this one is queued in candidate, and if
               // useNewLink accepts it the current link is killed with both murder flags set.
               this.longLink.candidate = this.longLink.append(this.longLink.candidate, link);
               if(this.longLink.useNewLink(link)) {
                  this.longLink.actLink = "2";
                  this.longLink.murder(enable, enable);
               }
            }
         } else {
            // Connected through a proxy: the server is the configured peer.
            report.proxy = enable;
            report.ipServer = peer.ip;
            report.portServer = String.valueOf(peer.port);
            // The proxy target is the host and port joined by a colon, so host h with port 80
            // gives h:80.
            if(!link.useProxy(report.ipServer + ":" + report.portServer)) {
               this.longLink.cancel(link);
            }
         }
      }

   }
}
