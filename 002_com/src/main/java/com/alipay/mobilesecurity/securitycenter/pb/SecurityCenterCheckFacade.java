/*
 * Service contract with three calls; only queryMedPack takes and returns typed Wire messages.
 */
package com.alipay.mobilesecurity.securitycenter.pb;

public interface SecurityCenterCheckFacade {
  public Object check(Object request);
  public SecurityMedPackResponsePb queryMedPack(SecurityMedPackRequestPb request);
  public Object confirm(Object request);
}
