/*
 * Handles a command request from the server side of a link, carrying an int value and a command
 * list. For the current link the list goes to linkage.command and a response carrying val is
 * posted back; if posting fails, the link is killed with murder(true, false). Links outside the
 * atrophied group are cancelled, while atrophied ones are left as they are.
 */
package com.alipay.mobile.common.transportext.amnet;

import java.util.List;

class AmnetLongLink$NoticeRequestCmdEvent extends AmnetLongLink.Event implements Runnable {
   private List cmd;
   final AmnetLongLink longLink;
   private int val;

   public AmnetLongLink$NoticeRequestCmdEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int val, List cmd) {
      super(link, identification);
      this.longLink = longLink;
      this.val = val;
      this.cmd = cmd;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      if(this.identification() == link.identification()) {
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeRequestCmdEvent");
         this.longLink.owner.diagnoseUpdate(String.valueOf(this.val));
         this.longLink.owner.diagnoseFinal("amnet_event");
         if(link == this.longLink.current) {
            this.longLink.owner.linkage.command(this.cmd);
            if(!link.postCmdRsp(this.val)) {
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
