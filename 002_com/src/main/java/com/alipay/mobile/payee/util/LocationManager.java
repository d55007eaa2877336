/*
 * Asks the framework LBS service for a location for the payee QR pay form and passes the caller's
 * listener along with the request.
 */
package com.alipay.mobile.payee.util;

import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

public class LocationManager
{
  public static void requestLocation(OnLBSLocationListener listener)
  {
    LBSLocationRequest request = new LBSLocationRequest();
    // Sets a cache interval of 30000 and turns off address lookup, so the request asks for the
    // position only.
    request.setCacheTimeInterval(30000L);
    request.setBizType("PayeeQRPayFormActivity");
    request.setNeedAddress(false);

    LBSLocationManagerService lbsLocationManagerService = (LBSLocationManagerService)AlipayApplication.getInstance()
      .getMicroApplicationContext()
      .findServiceByInterface(LBSLocationManagerService.class.getName());
    lbsLocationManagerService.locationWithRequest(request, listener);
  }
}
