/*
 * Handles a request to run a missile on a link, bundling the id, on flag and configuration into
 * one ReqMissile built at construction. For the current link it reads the saved MTLS session
 * ticket from secure storage and the MTLS cache from common storage, and logs a warning for each
 * one that is missing. Both values are then passed, possibly null, to missile.execute. Non-current
 * links outside the atrophied group are cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeRequestMissileEvent extends AmnetLongLink.Event implements Runnable {
   private Initialization$ReqMissile missile;
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeRequestMissileEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, long id, boolean on, Configuration$Missile cfg) {
      super(link, identification);
      this.longLink = longLink;
      this.missile = new Initialization$ReqMissile();
      this.missile.id = id;
      this.missile.on = on;
      this.missile.cfg = cfg;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      if(this.identification() == link.identification()) {
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeRequestMissileEvent");
         this.longLink.owner.diagnoseUpdate(String.valueOf(this.missile.id));
         this.longLink.owner.diagnoseUpdate(String.valueOf(this.missile.on));
         this.longLink.owner.diagnoseFinal("amnet_event");
         if(link == this.longLink.current) {
            byte[] secure = this.longLink.owner.storage.getSecure("/mtls-session");
            byte[] common = this.longLink.owner.storage.getCommon("/mtls-cache");
            if(secure == null) {
               this.longLink.owner.record(2, "-AMNET-SSL", "Can not fetch saved MTLS session ticket for missile " + this.missile.id + ".");
            }

            if(common == null) {
               this.longLink.owner.record(2, "-AMNET-SSL", "Can not fetch saved MTLS cache for missile " + this.missile.id + ".");
            }

            // A missing ticket or cache does not stop execution; the null values are passed
            // through as they are.
            this.longLink.owner.missile.execute(this.missile.id, this.missile.on, true, secure, common, this.missile.cfg);
         } else if(link.getGroup() != this.longLink.atrophied) {
            this.longLink.cancel(link);
         }
      }

   }
}
