// Stand-in for the map maker's location SDK (not served by any public registry). Only the members
// the project calls. There is no positioning here: startLocation answers the listener at once with
// a fix whose error code says the location service failed, and no last known fix is kept.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (this.listener != null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.setErrorCode(AMapLocation.ERROR_CODE_SERVICE_FAIL);
            failed.setLocationDetail("no location service");
            this.listener.onLocationChanged(failed);
        }
    }

    public void stopLocation() {
    }

    public AMapLocation getLastKnownLocation() {
        return null;
    }

    public String getVersion() {
        return "";
    }

    public void onDestroy() {
        this.listener = null;
    }
}
