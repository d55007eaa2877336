/*
 * Handles the notice that a link's proxy step is done, treating the link as connected end to end.
 * After the identification check it stops the connect timers, logs diagnostics and reports the
 * JVM-side TCP time measured from the link's TCP stamp. As with a direct connection, the link
 * becomes current if none exists, and a failed flush kills it. Otherwise it is queued as a
 * candidate and may replace the current link through useNewLink.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.mobile.common.transportext.mnet.Client;

class AmnetLongLink$NoticeProxyEvent extends AmnetLongLink.Event implements Runnable {
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeProxyEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification) {
      super(link, identification);
      this.longLink = longLink;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      boolean enable = true;
      if(this.identification() == link.identification()) {
         this.longLink.tmrFreqConn.end();
         // The per-link timer is stopped only when getFc is true.
         if(link.getFc()) {
            link.tmrFCLink.end();
         }

         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeProxyEvent");
         this.longLink.owner.diagnoseFinal("amnet_event");
         double jvmMs = AmnetUtil.nsToMs(Client.timestamp() - link.getTcpStamp());
         this.longLink.owner.linkage.report("JVM TCP connect", jvmMs);
         AmnetLongLink.remove(link);
         if(this.longLink.current == null) {
            this.longLink.dominate(link);
            this.longLink.tmrLink.end();
            if(!this.longLink.flush()) {
               this.longLink.actLink = "2";
               this.longLink.reason = 3;
               AmnetLongLink longLink = this.longLink;
               longLink.murder(enable, false);
               return;
            }
         } else {
            this.longLink.candidate = this.longLink.append(this.longLink.candidate, link);
            if(this.longLink.useNewLink(link)) {
               this.longLink.actLink = "2";
               this.longLink.murder(enable, enable);
            }
         }
      }

   }
}
