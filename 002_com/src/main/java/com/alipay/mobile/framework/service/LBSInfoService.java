package com.alipay.mobile.framework.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobilelbs.common.service.facade.vo.Location;

/**
 * The location the server resolved for the device, delivered to listeners, and its upload.
 */
public abstract class LBSInfoService extends ExternalService {

    /**
     * Told the resolved location, or that it could not be had.
     */
    public interface LBSInfoListener {
        void onLBSInfoChanged(Location location);

        void onGetLBSInfoFailed(int errorCode);
    }

    public abstract void requestLBSInfoUpdates(LBSInfoListener listener);

    /**
     * Sends the device's current location to the server.
     */
    public abstract void upLoadLocation();
}
