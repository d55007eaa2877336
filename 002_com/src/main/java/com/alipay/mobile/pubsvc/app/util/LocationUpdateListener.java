/*
 * Receives location results for one user and public id, converts each update into a GisUploadReq
 * and queues a GisUploadTask on the background executor. Failures are only logged. GisUploadTask
 * reads the locationService field to stop this listener after a successful upload.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobilelbs.common.service.facade.vo.Location;
import com.alipay.publiccore.client.req.GisUploadReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class LocationUpdateListener implements OnLBSLocationListener {
    LBSLocationManagerService locationService;
    final LocationRequester owner;
    private String userId;
    private String publicId;

    public LocationUpdateListener(LocationRequester owner, String userId, String publicId, LBSLocationManagerService lbsLocationManagerService) {
        this.owner = owner;
        this.userId = userId;
        this.publicId = publicId;
        this.locationService = lbsLocationManagerService;
    }

    @Override
    public void onLocationFailed(int errorCode) {
      LogCatUtil.debug("LocationRequest", "onGetLBSInfoFailed: error code = " + errorCode);
    }

    @Override
    public void onLocationUpdate(LBSLocation location) {
      LogCatUtil.debug("LocationRequest", "onLocationUpdate:");
        Location ppLoc = new Location();
        // With a null location the Location keeps its field defaults, and the request is still
        // built and uploaded with them.
        if (location != null) {
            ppLoc.longitude = location.getLongitude();
            ppLoc.latitude = location.getLatitude();
            ppLoc.altitude = location.getAltitude();
            ppLoc.accuracy = location.getAccuracy();
            ppLoc.speed = location.getSpeed();
            ppLoc.adCode = location.getAdCode();
            ppLoc.address = location.getAddress();
            ppLoc.city = location.getCity();
            ppLoc.cityCode = location.getCityCode();
            ppLoc.district = location.getDistrict();
            ppLoc.province = location.getProvince();
            ppLoc.street = location.getStreet();
            ppLoc.country = location.getCountry();
        }

        // Accuracy, latitude and longitude go both into top-level request fields and into the
        // nested Location, so the two copies always match.
        GisUploadReq gisUploadReq = new GisUploadReq();
        gisUploadReq.accuracy = ppLoc.accuracy;
        gisUploadReq.latitude = ppLoc.latitude;
        gisUploadReq.longitude = ppLoc.longitude;
        gisUploadReq.userId = userId;
        gisUploadReq.publicId = publicId;
        gisUploadReq.location = ppLoc;
        // Each update queues its own upload, so several updates that arrive before one upload
        // succeeds can yield several uploads.
        BackgroundExecutor.execute(new GisUploadTask(this, gisUploadReq));
    }
}
