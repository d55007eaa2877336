/*
 * Background job queued by LocationRequester.requestLocation. Unless its owner is paused, it
 * starts one location request with a new LocationUpdateListener for the given user and public ids.
 * On both exits it clears the owner's running flag, which is what lets the next requestLocation
 * call through.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.LBSLocationManagerService;

final class LocationRequestTask implements Runnable {
    final String userId, publicId;
    final LocationRequester owner;
    LocationRequestTask(LocationRequester owner, String userId, String publicId) {
        this.owner = owner;
        this.userId = userId;
        this.publicId = publicId;
    }

    @Override
    public void run() {
        LogCatUtil.debug("LocationRequest", "doRequest: run request");
        // Pause is checked when the task runs, not when it was queued, so pausing after
        // requestLocation still cancels a task that has not yet started.
        if(owner.paused) {
          LogCatUtil.debug("LocationRequest", "doRequest: is stop");
          owner.running=false;
          return;
        }

        LBSLocationManagerService lbsLocationManagerService = (LBSLocationManagerService)AlipayApplication
            .getInstance().getMicroApplicationContext().findServiceByInterface(LBSLocationManagerService.class.getName());
        LBSLocationRequest lbsLocationRequest = new LBSLocationRequest();
        lbsLocationRequest.setCacheTimeInterval(10000L);
        lbsLocationRequest.setTimeOut(20000L);
        lbsLocationRequest.setBizType("publicplatform");
        lbsLocationRequest.setNeedAddress(false);

        // Stored statically; each GisUploadTask stops its own listener after a successful upload.
        LocationRequester.currentListener = new LocationUpdateListener(owner, userId, publicId, lbsLocationManagerService);
        LogCatUtil.debug("LocationRequest", "lbsLocationManagerService.locationWithRequest");
        lbsLocationManagerService.locationWithRequest(lbsLocationRequest, LocationRequester.currentListener);

        // Cleared right after locationWithRequest returns, not when a location arrives, so a new
        // request may start while the previous listener still waits.
        owner.running=false;
    }
}
