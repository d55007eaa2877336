/*
 * Holds the intelligent-heartbeat state for a long link: the config, fail and keep counters, the
 * using and trying slots, and a timestamp.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$IntelligentHb {
  public Configuration.IntelligentHb cfgHb;
  public int nFail;
  public int nKeep;
  public long stamp;
  public int trying;
  public int using;

  AmnetLongLink$IntelligentHb() {
    this.cfgHb = new Configuration.IntelligentHb();
    this.nKeep = -1;
    this.nFail = 0;
    this.using = -1;
    this.trying = 0;
    // Setting stamp to minus timeInvalid makes stamp plus timeInvalid equal zero at start.
    this.stamp = -this.cfgHb.timeInvalid;
  }
}
