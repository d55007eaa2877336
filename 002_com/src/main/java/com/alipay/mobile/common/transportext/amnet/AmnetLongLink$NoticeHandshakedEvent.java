/*
 * Handles the completion of an SSL handshake on a link, reported with a native duration stamp, a
 * 0-RTT flag and optional session and cache bytes. run first drops the event unless its
 * identification still matches the link's, then cancels any link that is neither current nor in
 * the atrophied group. The current link saves its session ticket and cache, stops the link timers
 * and calls change(4), while any other link stores its metrics under an index-based key prefix.
 * Both paths then store the handshake time and flags and commit storage, and only the current link
 * also reports timings and diagnostics.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeHandshakedEvent extends AmnetLongLink.Event implements Runnable {
   /**
    * Bytes saved under /mtls-cache only when the handshaked link is current; null skips the save.
    */
   private byte[] cache;
   private boolean rtt0;
   private byte[] session;
   private long stamp;
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeHandshakedEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, long stamp, boolean rtt0, byte[] session, byte[] cache) {
      super(link, identification);
      this.longLink = longLink;
      this.session = session;
      this.cache = cache;
      this.stamp = stamp;
      this.rtt0 = rtt0;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      // A mismatch means the event belongs to an earlier use of this link, so it is ignored
      // entirely.
      if(this.identification() == link.identification()) {
         link.tmrFCLink.end();
         if(link != this.longLink.current && link.getGroup() != this.longLink.atrophied) {
            this.longLink.cancel(link);
         } else {
            // Captured at the start of handling, before the storage writes, so the JVM duration
            // computed below ends here rather than after persistence.
            long timestamp = Client.timestamp();
            // Key prefix for the stored metrics; a non-current link extends it, so index 2 gives
            // keys such as /link/2/ms-ssl.
            String prefix = "/link";
            if(link == this.longLink.current) {
               if(this.session != null) {
                  this.longLink.owner.record(1, "-AMNET-SSL", "The session ticket will be saved.");
                  this.longLink.owner.putByte(this.longLink.keySession(), this.session, false, false);
               }

               if(this.cache != null) {
                  this.longLink.owner.record(1, "-AMNET-SSL", "The MTLS cache will be saved.");
                  this.longLink.owner.putByte("/mtls-cache", this.cache, true, false);
               }

               this.longLink.tmrLink.end();
               this.longLink.tmrFreqConn.end();
               this.longLink.change(4);
            } else {
               // Non-current links are stored under their own index.
               int index = this.longLink.pick(link);
               prefix = prefix + "/" + index;
            }

            Linkage.Separating report = link.getSeparatingRpt();
            // stamp is in nanoseconds; msSsl keeps the millisecond value that is reused below for
            // storage, reports and diagnostics.
            report.msSsl = AmnetUtil.nsToMs(this.stamp);
            report.fast = this.rtt0;
            this.longLink.owner.putStr(prefix + "/ms-ssl", String.valueOf(report.msSsl), false, false);
            AmnetObj owner = this.longLink.owner;
            String fastKey = prefix + "/ssl-fast";
            int fast;
            if(report.fast) {
               fast = 1;
            } else {
               fast = 0;
            }

            owner.putInt(fastKey, fast, false, false);
            this.longLink.owner.putInt(prefix + "/yes-ssl", 1, false, false);
            // Called after every put on this path, including the session and cache puts made for
            // the current link.
            this.longLink.owner.storage.putCommit();
            if(link == this.longLink.current) {
               double jvmMs = AmnetUtil.nsToMs(timestamp - link.getSslStamp());
               this.longLink.owner.linkage.report("native SSL handshake", report.msSsl);
               this.longLink.owner.linkage.report("JVM SSL handshake", jvmMs);
               Linkage linkage = this.longLink.owner.linkage;
               double rttValue;
               if(this.rtt0) {
                  rttValue = 0.0;
               } else {
                  rttValue = 1.0;
               }

               linkage.report("0-RTT", rttValue);
               this.longLink.owner.record(1, "-AMNET-LINK", new StringBuilder("The native SSL handshaking takes ").append(report.msSsl)
                     .append(" ms. The JAVA SSL handshaking takes ").append(jvmMs).append(" ms.").toString());
               this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
               this.longLink.owner.diagnoseUpdate(String.valueOf(report.msSsl));
               this.longLink.owner.diagnoseUpdate(String.valueOf(jvmMs));
               this.longLink.owner.diagnoseUpdate(String.valueOf(report.fast));
               this.longLink.owner.diagnoseUpdate(String.valueOf(report.ticket));
               this.longLink.owner.diagnoseFinal("amnet_ssl_success");
            }
         }
      }

   }
}
