/*
 * Handles a request to back off. For the current link, it records the restriction, passes delay
 * and json to linkage, calls murder(false, false), and schedules a retry after delay seconds
 * through tmrRetry and an alarm timer. Notices for other links outside the atrophied group cancel
 * that link.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeRequestSleepEvent extends AmnetLongLink.Event
  implements Runnable
{
  private int delay;
  private String json;
  final AmnetLongLink outer;

  public AmnetLongLink$NoticeRequestSleepEvent(AmnetLongLink outer, AmnetLongLink.Link link, long identification, int delay, String json)
  {
    super(link, identification);
    this.outer = outer;
    this.delay = delay;
    this.json = json;
    // never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public void run()
  {
    AmnetLongLink.Link link = whose();
    if (identification() != link.identification())
      return;
    this.outer.owner.diagnoseInit(String.valueOf(link.getCid()), null);
    this.outer.owner.diagnoseUpdate("NoticeRequestSleepEvent");
    this.outer.owner.diagnoseUpdate(String.valueOf(this.delay));
    this.outer.owner.diagnoseUpdate(this.json);
    this.outer.owner.diagnoseFinal("amnet_event");
    if (link == this.outer.current)
    {
      this.outer.reason = 9;
      this.outer.owner.record(2, "-AMNET-LINK-LIMIT", "I will reconnect after " + this.delay + "-second. Spanner restrict.");
      this.outer.owner.linkage.restrict(this.delay, this.json);
      this.outer.actLink = "4";
      this.outer.murder(false, false);
      // The retry type is set to 1 before begin and reset to 0 if begin refuses; in that case
      // prepare runs at once and no alarm is started.
      this.outer.tmrRetry.type = 1;
      long delayMs = AmnetUtil.sToMs(this.delay);
      if (!this.outer.tmrRetry.begin(delayMs, link))
      {
        this.outer.tmrRetry.type = 0;
        this.outer.prepare();
        return;
      }
      // The alarm uses the same millisecond delay that was given to tmrRetry.
      this.outer.owner.linkage.startAlarmTimer(20140225, delayMs);
    }
    else if (link.getGroup() != this.outer.atrophied)
    {
      this.outer.cancel(link);
    }
  }
}
