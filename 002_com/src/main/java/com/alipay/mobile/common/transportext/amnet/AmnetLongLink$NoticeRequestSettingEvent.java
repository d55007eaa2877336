/*
 * Applies a configuration pushed over a link. After the identification check and diagnostics, the
 * setting is passed to configure only when the link is current; an atrophied-group link ignores
 * it, and any other link is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeRequestSettingEvent extends AmnetLongLink.Event implements Runnable {
   private Configuration setting;
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeRequestSettingEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, Configuration setting) {
      super(link, identification);
      this.longLink = longLink;
      this.setting = setting;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      if(this.identification() == link.identification()) {
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeRequestSettingEvent");
         this.longLink.owner.diagnoseFinal("amnet_event");
         if(link == this.longLink.current) {
            this.longLink.configure(this.setting);
         } else if(link.getGroup() != this.longLink.atrophied) {
            this.longLink.cancel(link);
         }
      }

   }
}
