package com.alipay.mobilelbs.biz.impl;

import android.os.Bundle;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.LBSInfoService;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilelbs.common.service.facade.vo.Location;
import com.alipay.mobilelbs.common.service.facade.vo.LocationPB;
import com.alipay.mobilelbs.rpc.checkin.UserCheckInService;
import com.alipay.mobilelbs.rpc.checkin.req.UserCheckInRequestPB;

/**
 * The device's location with the address the server resolved for it (LBSLocationManagerService,
 * one fix with address), told to a listener; the upload sends that location to the server as the
 * user's check-in.
 */
public class LBSInfoServiceImpl extends LBSInfoService {
    private static final String TAG = "LBSInfoService";

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public void requestLBSInfoUpdates(final LBSInfoListener listener) {
        locate(new OnLBSLocationListener() {
            @Override
            public void onLocationFailed(int errorCode) {
                listener.onGetLBSInfoFailed(errorCode);
            }

            @Override
            public void onLocationUpdate(LBSLocation lbsLocation) {
                Location location = new Location();
                location.latitude = lbsLocation.getLatitude();
                location.longitude = lbsLocation.getLongitude();
                location.accuracy = lbsLocation.getAccuracy();
                location.address = lbsLocation.getAddress();
                location.city = lbsLocation.getCity();
                location.cityCode = lbsLocation.getCityCode();
                location.district = lbsLocation.getDistrict();
                location.adCode = lbsLocation.getAdCode();
                location.province = lbsLocation.getProvince();
                location.country = lbsLocation.getCountry();
                location.street = lbsLocation.getStreet();
                listener.onLBSInfoChanged(location);
            }
        });
    }

    @Override
    public void upLoadLocation() {
        requestLBSInfoUpdates(new LBSInfoListener() {
            @Override
            public void onLBSInfoChanged(final Location location) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        checkIn(location);
                    }
                }, TAG).start();
            }

            @Override
            public void onGetLBSInfoFailed(int errorCode) {
                LoggerFactory.getTraceLogger().info(TAG, "upLoadLocation: no location, " + errorCode);
            }
        });
    }

    private void locate(OnLBSLocationListener listener) {
        LBSLocationRequest request = new LBSLocationRequest();
        request.setNeedAddress(true);
        request.setBizType(TAG);
        ((LBSLocationManagerService) getMicroApplicationContext()
                .findServiceByInterface(LBSLocationManagerService.class.getName())).locationWithRequest(request, listener);
    }

    private static void checkIn(Location location) {
        try {
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            UserCheckInRequestPB request = new UserCheckInRequestPB();
            request.appKey = TAG;
            request.utdid = DeviceInfo.getInstance().getmDid();
            request.location = new LocationPB();
            request.location.latitude = location.latitude;
            request.location.longitude = location.longitude;
            request.location.accuracy = location.accuracy;
            request.location.cityCode = location.cityCode;
            request.location.adCode = location.adCode;
            ((RpcService) context.findServiceByInterface(RpcService.class.getName()))
                    .getPBRpcProxy(UserCheckInService.class).checkIn(request);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }
}
