/*
 * Reacts to a notice that the mechanism tracked by the link's putHuawei flag has stopped working.
 * After the identification check and a diagnostic record, the current link clears the flag and
 * falls back to its own heartbeat, and it is torn down with murder(true, false) if that heartbeat
 * can't be sent. An atrophied-group link only clears the flag, and any other link is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeHuaweiOffEvent extends AmnetLongLink.Event implements Runnable {
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeHuaweiOffEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification) {
      super(link, identification);
      this.longLink = longLink;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      if(this.identification() == link.identification()) {
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeHuaweiOffEvent");
         this.longLink.owner.diagnoseFinal("amnet_event");
         if(link == this.longLink.current) {
            if(this.longLink.sendable && this.longLink.allowed && link.getHuawei()) {
               this.longLink.owner.record(2, "-AMNET-LINK", "The huawei-bastet loses effectiveness.");
               link.putHuawei(false);
               if(!this.longLink.beatHeart()) {
                  this.longLink.actLink = "2";
                  this.longLink.reason = 10;
                  this.longLink.murder(true, false);
               }
            }
         } else if(link.getGroup() == this.longLink.atrophied) {
            link.putHuawei(false);
         } else {
            this.longLink.cancel(link);
         }
      }

   }
}
