/*
 * Forwards map UI switches (compass, logo position, location button, scale and zoom controls,
 * gesture options) to the UiSettings of whichever SDK is2dMapSdk() selects. Each constructor
 * stores one SDK's settings and leaves the other null, so the adapter must be built from the SDK
 * that is2dMapSdk() reports.
 */
package com.alipay.mobile.apmap;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.UiSettings;

public class AdapterUiSettings {
    private com.amap.api.maps.UiSettings uiSettings_3d = null;
    private UiSettings uiSettings_2d = null;

    public AdapterUiSettings(com.amap.api.maps.UiSettings uiSettings_3d) {
        this.uiSettings_3d = uiSettings_3d;
    }

    public AdapterUiSettings(UiSettings uiSettings_2d) {
        this.uiSettings_2d = uiSettings_2d;
    }

    public void setCompassEnabled(boolean enabled) {
        if (AdapterUtil.is2dMapSdk()){
            uiSettings_2d.setCompassEnabled(enabled);
        }else {
            uiSettings_3d.setCompassEnabled(enabled);
        }
    }

    /**
     * This method has no 2D branch, so under the maps2d SDK the call does nothing. The rotate and
     * tilt gesture setters below behave the same way.
     */
    public void setGestureScaleByMapCenter(boolean enabled) {
        if (!AdapterUtil.is2dMapSdk()){
            uiSettings_3d.setGestureScaleByMapCenter(enabled);
        }
    }

    /**
     * The int goes to the SDK unchanged. AdapterAMapOptions.getlogoPostitionBottomRight() supplies
     * 2 for the bottom-right corner.
     */
    public void setLogoPosition(int i) {
        if (AdapterUtil.is2dMapSdk()){
            uiSettings_2d.setLogoPosition(i);
        }else {
            uiSettings_3d.setLogoPosition(i);
        }
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        if (AdapterUtil.is2dMapSdk()){
            uiSettings_2d.setMyLocationButtonEnabled(enabled);
        }else {
            uiSettings_3d.setMyLocationButtonEnabled(enabled);
        }
    }

    /**
     * This is a 3D-only setting. When maps2d is selected, the flag is dropped and nothing is
     * stored.
     */
    public void setRotateGesturesEnabled(boolean enabled) {
        if (!AdapterUtil.is2dMapSdk()){
            uiSettings_3d.setRotateGesturesEnabled(enabled);
        }
    }

    public void setScaleControlsEnabled(boolean enabled) {
        if (AdapterUtil.is2dMapSdk()){
            uiSettings_2d.setScaleControlsEnabled(enabled);
        }else {
            uiSettings_3d.setScaleControlsEnabled(enabled);
        }
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        if (!AdapterUtil.is2dMapSdk()){
            uiSettings_3d.setTiltGesturesEnabled(enabled);
        }
    }

    public void setZoomControlsEnabled(boolean enabled) {
        if (AdapterUtil.is2dMapSdk()){
            uiSettings_2d.setZoomControlsEnabled(enabled);
        }else {
            uiSettings_3d.setZoomControlsEnabled(enabled);
        }
    }

    public void setZoomInByScreenCenter(boolean enabled) {
        if (AdapterUtil.is2dMapSdk()){
            uiSettings_2d.setZoomInByScreenCenter(enabled);
        }else {
            uiSettings_3d.setZoomInByScreenCenter(enabled);
        }
    }
}
