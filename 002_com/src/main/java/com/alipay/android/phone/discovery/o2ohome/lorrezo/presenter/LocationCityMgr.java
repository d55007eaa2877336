/*
 * Manages the home page's city and location. It builds request parameters from the user's chosen
 * city or a location fix, records visited and selected cities through UserSelectCity, and runs a
 * location task that may show a location-permission guide before it reports a result.
 * startLocationTaskWithListener starts the task. Its listener passes a result straight to the
 * LocationCallback unless needShowLbsGuide asks for a guide. In that case it checks again on the
 * main thread after a short delay, shows the dialog if the ILbsGuideCallback allows it, and then
 * acts on the user's choice. guideVisible is shared by these paths so a second result does not
 * open a second dialog.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.ILbsGuideCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.LocationCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.o2o.common.city.UserSelectCity;
import com.alipay.android.phone.o2o.o2ocommon.h5bridge.LocationGuideUtils;
import com.alipay.android.phone.o2o.o2ocommon.ui.CityHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;

public class LocationCityMgr {

    private static final String TAG_GUIDE_LBS = "GuideLBS";

    final Activity activity;
    LocationCallback callback;
    ILbsGuideCallback lbsGuideCallback;
    PermissionGuideCallback permissionGuideCallback;

    private UserSelectCity userSelectCity;
    /**
     * Set to true when the guide dialog is shown, and back to false when the user answers it.
     */
    boolean guideVisible = false;

    public LocationCityMgr(Activity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
        userSelectCity = UserSelectCity.getInstance();
    }

    // 是否需要弹出定位权限引导
    private boolean needShowLbsGuide(int errCode) {
        if (isGuideVisible()) {
            return false;
        }
        if (12 == errCode) {
            return true;
        }
        return CommonUtils.isDebug && 13 == errCode && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && "VIVO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // 添加访问历史
    public void addHistoryCity(CityInfo cityInfo) {
        if (cityInfo != null) {
            CityVO model = new CityVO();
            model.adCode = cityInfo.cityId;
            model.city = cityInfo.cityName;
            model.isMainLand = true;
            if (!TextUtils.isEmpty(cityInfo.businessAreaId)) {
                if (model.bizmap == null) {
                    model.bizmap = new HashMap();
                }
                model.bizmap.put("bizAreaId", cityInfo.businessAreaId);
                model.bizmap.put("bizCityCode", cityInfo.cityCode);
            }
            userSelectCity.addHistoryCity(model);
        }
    }

    // 销毁并置空资源
    public void destroy() {
        this.callback = null;
        this.lbsGuideCallback = null;
    }

    // 以传入的城市和最近一次定位组装请求参数，城市无效时返回 null
    public Location getHomeRpcParam(CityVO selectedCity) {
        Location retData = new Location();
        retData.adCode = selectedCity.adCode;
        retData.cityName = selectedCity.city;
        retData.isMainLand = selectedCity.isMainLand;
        retData.bizAreaId = UserSelectCity.getBizAreaId(selectedCity);
        LBSLocation lastLocation = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage", false);
        if (lastLocation != null) {
            retData.longitude = lastLocation.getLongitude();
            retData.latitude = lastLocation.getLatitude();
        }
        // Unlike the overload that takes an LBSLocation, this returns null whenever the city has
        // no adCode.
        if (retData.isInvalid()) {
            retData = null;
        }
        return retData;
    }

    // 请求接口时，优先使用用户选择的城市，没有城市信息时再使用定位的逆地理结果
    public Location getHomeRpcParam(LBSLocation lbsLocation) {
        // Returns null only when both the chosen city and the location are null.
        CityVO selectedCity = CityHelper.getSelectedCity();
        if (lbsLocation != null || selectedCity != null) {
            Location retData = new Location();
            if (selectedCity != null) {
                // A chosen city missing either adCode or city name is ignored entirely, so the
                // location's own geocode can fill in.
                if (selectedCity.adCode != null && selectedCity.city != null) {
                    retData.adCode = selectedCity.adCode;
                    retData.cityName = selectedCity.city;
                    retData.isMainLand = selectedCity.isMainLand;
                    retData.bizAreaId = UserSelectCity.getBizAreaId(selectedCity);
                }
            }
            if (lbsLocation != null) {
                retData.longitude = lbsLocation.getLongitude();
                retData.latitude = lbsLocation.getLatitude();
                if (retData.isInvalid()) {
                    // The reverse-geocoding fallback runs only while adCode is still empty, and
                    // only when a geocode result exists with level 5 or higher.
                    if (lbsLocation.getReGeocodeResult() != null && lbsLocation.getReGeocodeLevel() >= 5) {
                        // District values are preferred; the city adcode and city name are used
                        // only when the district ones are empty.
                        retData.adCode = lbsLocation.getDistrictAdcode();
                        if (StringUtils.isEmpty(retData.adCode)) {
                            retData.adCode = lbsLocation.getCityAdcode();
                        }
                        retData.cityName = lbsLocation.getDistrict();
                        if (StringUtils.isEmpty(retData.cityName)) {
                            retData.cityName = lbsLocation.getCity();
                        }
                        retData.isMainLand = LBSLocationWrap.isChineseMainLand(lbsLocation);
                        O2OLog.getInstance().info(TAG_GUIDE_LBS, String.format("cityName:%s, retData.adCode:%s, isMainLand:%b",
                                retData.cityName, retData.adCode, retData.isMainLand));
                    }
                }
            }
            // This may return a Location with an empty adCode. Example: no chosen city plus a fix
            // with geocode level below 5 gives real coordinates but isInvalid() is true.
            return retData;
        } else {
            return null;
        }
    }

    public boolean isGuideVisible() {
        return this.guideVisible;
    }

    public void saveSelectCityInfo(CityVO selectedCity) {
        userSelectCity.saveSelectCityInfo(selectedCity);
    }

    public void setLbsGuideCallback(ILbsGuideCallback lbsGuideCallback) {
        this.lbsGuideCallback = lbsGuideCallback;
    }

    public void startLocationTaskWithListener() {

        LBSLocationWrap.LocationTask locationTask = new LBSLocationWrap.LocationTask();
        locationTask.logSource = "o2oHomePage";
        // Reverse geocoding stays on unless the config value is exactly "0"; a missing value also
        // leaves it on.
        locationTask.useAlipayReverse = !"0".equals(GlobalConfigHelper.getConfigValue("O2OHOME_LBS_NEED_REVERSE"));
        locationTask.callbackNew = new LBSWrapListenerFullBack() {
            public void onLocationResult(final int errCode, final LBSLocation locData) {

                // Debug builds show each nonzero error code as a toast.
                if (CommonUtils.isDebug) {
                    if (errCode != 0) {
                        Toast.makeText(activity, "测试包才会弹出, 定位错误码：" + String.valueOf(errCode), Toast.LENGTH_SHORT).show();
                    }
                }

                // Fast path: a result that needs no guide goes to the callback at once. A null
                // callback also falls through to the delayed path.
                if (callback != null && !needShowLbsGuide(errCode)) {
                    callback.onLocationResult(errCode, locData);
                    return;
                }

                // Posted to the main looper with a 5 ms delay, because the dialog and the
                // callbacks run on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Checked again because destroy() or another guide may have changed state
                        // during the delay; in that case the result is dropped.
                        if (callback == null || !needShowLbsGuide(errCode)) {
                            O2OLog.getInstance().debug(TAG_GUIDE_LBS, "This Should Never Happen.");
                            return;
                        }

                        boolean showDlg = false;
                        // The guide is shown only when a guide callback is set and it allows a
                        // guide now.
                        if (lbsGuideCallback != null &&
                                lbsGuideCallback.isAllowShowGuide()) {
                            // The guide callback is created again for each guide dialog, so it
                            // carries this result.
                            permissionGuideCallback = null;
                            if (null == permissionGuideCallback) {
                                permissionGuideCallback = new PermissionGuideCallback() {
                                    @Override
                                    public void onPermissionGuideResult(PermissionType[] permissionTypes, PermissionGuideResult[] permissionGuideResults) {
                                        // Cleared first, whatever the user chose, so a later
                                        // result can show the guide again.
                                        guideVisible = false;
                                        // Only a first permission type of LBS is handled; for any
                                        // other type the location result never reaches callback.
                                        if (permissionTypes.length > 0) {
                                            if (permissionTypes[0] == PermissionType.LBS) {
                                                O2OLog.getInstance().debug(TAG_GUIDE_LBS, "callback: " + permissionGuideResults[0].name());
                                                if (lbsGuideCallback == null) {
                                                    return;
                                                }
                                                // GO_TO_SET and CANCEL_TO_SET go to the guide
                                                // callback and do not pass the location result on;
                                                // any other choice passes the original result to
                                                // callback.
                                                if (permissionGuideResults[0] == PermissionGuideResult.GO_TO_SET) {
                                                    lbsGuideCallback.onSetupAuthority();
                                                } else if (permissionGuideResults[0] == PermissionGuideResult.CANCEL_TO_SET) {
                                                    lbsGuideCallback.onCloseGuideDlg();
                                                } else {
                                                    if (callback != null) {
                                                        callback.onLocationResult(errCode, locData);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                };
                            }
                            // showDialogGuide tells whether a dialog appeared; onPopupGuideDlg is
                            // called only when one did.
                            guideVisible = LocationGuideUtils.showDialogGuide(activity, permissionGuideCallback);
                            if (guideVisible) {
                                lbsGuideCallback.onPopupGuideDlg();
                            }
                            showDlg = guideVisible;
                        }

                        // With no dialog, the result goes out now; with a dialog, it goes out only
                        // through the user's choice above.
                        if (!showDlg) {
                            callback.onLocationResult(errCode, locData);
                        }
                    }
                }, 5);
            }
        };
        LBSLocationWrap.getInstance().startLocationTaskLazy(locationTask);
    }

    /**
     * Reloads the stored city information, for use when the signed-in user changes.
     */
    public void switchUser() {
        userSelectCity.initCityInfoFromCache();
    }

    public static class Location {

        public String adCode;
        public String bizAreaId;
        public String cityName;
        public boolean isMainLand = true;
        /**
         * -360 lies outside every valid latitude and longitude, so it marks a coordinate that was
         * never set.
         */
        public double latitude = -360.0;
        public double longitude = -360.0;

        /**
         * Only adCode decides validity; the coordinates are not checked.
         */
        public boolean isInvalid() {
            return TextUtils.isEmpty(adCode);
        }
    }
}
