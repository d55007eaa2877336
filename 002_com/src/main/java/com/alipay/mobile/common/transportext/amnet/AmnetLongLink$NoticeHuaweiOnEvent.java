/*
 * Reacts to a notice that the mechanism is available on a link. The flag is set on the link
 * whatever its state, but the handover runs only for the current link while sendable and allowed.
 * The handover closes the link's own heartbeat, using closeHeartbeat when aptotic is set and
 * closeIntelligentHb otherwise, then calls openHuawei. Success returns early, and a failure at any
 * step falls out of the labelled block into murder(true, false).
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeHuaweiOnEvent extends AmnetLongLink.Event implements Runnable {
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeHuaweiOnEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification) {
      super(link, identification);
      this.longLink = longLink;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      if(this.identification() == link.identification()) {
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeHuaweiOnEvent");
         this.longLink.owner.diagnoseFinal("amnet_event");
         boolean enable = true;
         // Set before the check below, so getHuawei there is already true.
         link.putHuawei(enable);
         if(link == this.longLink.current && this.longLink.sendable && this.longLink.allowed && link.getHuawei()) {
            this.longLink.owner.record(1, "-AMNET-LINK", "The huawei-bastet is ready.");
            // Switch the heartbeat off and hand it over to huawei-bastet; any failure kills the link.
            failed: {
               if(this.longLink.aptotic) {
                  if(!this.longLink.current.closeHeartbeat()) {
                     break failed;
                  }
               } else if(!this.longLink.current.closeIntelligentHb()) {
                  break failed;
               }

               if(this.longLink.current.openHuawei()) {
                  return;
               }
            }

            this.longLink.actLink = "2";
            this.longLink.reason = 10;
            AmnetLongLink longLink = this.longLink;
            enable = true;
            longLink.murder(enable, false);
         }
      }

   }
}
