/*
 * Handles a server request for a link to repeat its initialization. It stops the link's
 * init-response timer, then for the current link resets the owner's sequence when rst is set and
 * posts a new init request. Links outside the atrophied group are cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeRequestReconnectEvent extends AmnetLongLink.Event implements Runnable {
   private boolean rst;
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeRequestReconnectEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, boolean rst) {
      super(link, identification);
      this.longLink = longLink;
      this.rst = rst;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      if(this.identification() == link.identification()) {
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeRequestReconnectEvent");
         this.longLink.owner.diagnoseUpdate(String.valueOf(this.rst));
         this.longLink.owner.diagnoseFinal("amnet_event");
         link.tmrInitRsp.end();
         if(link == this.longLink.current) {
            if(this.rst) {
               this.longLink.owner.rstSeq();
            }

            // The link is killed if protect fails while the owner reports necessary, or if posting
            // the init request fails; when protect fails, postInitReq is never reached because of
            // short-circuit evaluation.
            if(this.longLink.owner.necessary() && !this.longLink.current.protect() || !link.postInitReq()) {
               this.longLink.actLink = "2";
               this.longLink.reason = 3;
               AmnetLongLink longLink = this.longLink;
               boolean enable = true;
               longLink.murder(enable, false);
            }
         } else if(link.getGroup() != this.longLink.atrophied) {
            this.longLink.cancel(link);
         }
      }

   }
}
