/*
 * Handles a long link's request to run a missile operation. The constructor packs id, the on flag
 * and the configuration into a ReqMissile. After the stale-identification check and a diagnostic
 * record, run executes it only for the enclosing AmnetLongLink's current link, passing the saved
 * MTLS session ticket and cache. Notices for other links outside the atrophied group cancel that
 * link.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeRequestMissileEvent extends AmnetLongLink.Event
  implements Runnable
{
  /**
   * Each event builds its own instance so the constructor can fill in its fields.
   */
  private Initialization$ReqMissile missile = new Initialization$ReqMissile();
  final AmnetLongLink outer;

  public AmnetLongLink$NoticeRequestMissileEvent(AmnetLongLink outer, AmnetLongLink.Link link, long identification, long id, boolean on, Configuration$Missile cfg)
  {
    super(link, identification);
    this.outer = outer;
    this.missile.id = id;
    this.missile.on = on;
    this.missile.cfg = cfg;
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
    this.outer.owner.diagnoseUpdate("NoticeRequestMissileEvent");
    this.outer.owner.diagnoseUpdate(String.valueOf(this.missile.id));
    this.outer.owner.diagnoseUpdate(String.valueOf(this.missile.on));
    this.outer.owner.diagnoseFinal("amnet_event");
    if (link == this.outer.current)
    {
      // A missing ticket or cache is only recorded at level 2, and execution still goes ahead with
      // null in its place.
      byte[] secure = this.outer.owner.storage.getSecure("/mtls-session");
      byte[] common = this.outer.owner.storage.getCommon("/mtls-cache");
      if (secure == null)
        this.outer.owner.record(2, "-AMNET-SSL", "Can not fetch saved MTLS session ticket for missile " + this.missile.id + ".");
      if (common == null)
        this.outer.owner.record(2, "-AMNET-SSL", "Can not fetch saved MTLS cache for missile " + this.missile.id + ".");
      this.outer.owner.missile.execute(this.missile.id, this.missile.on, true, secure, common, this.missile.cfg);
    }
    else if (link.getGroup() != this.outer.atrophied)
    {
      this.outer.cancel(link);
    }
  }
}
