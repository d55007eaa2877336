/*
 * Handles a server request for the client to stop and reconnect later, carrying a delay and a JSON
 * payload. For the current link it records the restriction, passes it to linkage.restrict and
 * kills the link with murder(false, false), then arms the retry timer. Other links outside the
 * atrophied group are cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeRequestSleepEvent extends AmnetLongLink.Event implements Runnable {
   private int delay;
   private String json;
   final AmnetLongLink longLink;

   public AmnetLongLink$NoticeRequestSleepEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, int delay, String json) {
      super(link, identification);
      this.longLink = longLink;
      this.delay = delay;
      this.json = json;
   }

   public void run() {
      AmnetLongLink.Link link = this.whose();
      if(this.identification() == link.identification()) {
         this.longLink.owner.diagnoseInit(String.valueOf(link.getCid()), null);
         this.longLink.owner.diagnoseUpdate("NoticeRequestSleepEvent");
         this.longLink.owner.diagnoseUpdate(String.valueOf(this.delay));
         this.longLink.owner.diagnoseUpdate(this.json);
         this.longLink.owner.diagnoseFinal("amnet_event");
         if(link == this.longLink.current) {
            // reason is set before murder runs, and murder runs before the retry timer is armed.
            this.longLink.reason = 9;
            this.longLink.owner.record(2, "-AMNET-LINK-LIMIT", "I will reconnect after " + this.delay + "-second. Spanner restrict.");
            this.longLink.owner.linkage.restrict(this.delay, this.json);
            this.longLink.actLink = "4";
            this.longLink.murder(false, false);
            // Schedule the reconnect after the delay the server asked for; reconnect at once if the timer can't start.
            this.longLink.tmrRetry.type = 1;
            // delay is the count of seconds shown in the log message above, and sToMs turns it
            // into the milliseconds used by both timers.
            long delayMs = AmnetUtil.sToMs(this.delay);
            if(this.longLink.tmrRetry.begin(delayMs, link)) {
               this.longLink.owner.linkage.startAlarmTimer(20140225, delayMs);
            } else {
               this.longLink.tmrRetry.type = 0;
               this.longLink.prepare();
            }
         } else if(link.getGroup() != this.longLink.atrophied) {
            this.longLink.cancel(link);
         }
      }

   }
}
