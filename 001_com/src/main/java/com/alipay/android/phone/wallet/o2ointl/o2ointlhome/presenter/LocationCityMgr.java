/*
 * Requests the device location through the shared LBS manager and turns each result into a
 * Location parameter handed to the Callback. A request either adopts the city from the fix (the
 * no-argument requestLocationFully) or keeps the city the caller passed. In both cases the
 * coordinates come from the fix, then from the manager's last valid location, then from the
 * coordinates held in the disk cache. Each non-null fix overwrites that cache, and the constructor
 * reads it back. City selections, whether the user made them or they were taken from a fix, go to
 * the manager as CityVO objects.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oCity;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlDiskCacheHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 这个类负责首页的定位和城市切换逻辑.
 *
 */
public class LocationCityMgr {
    private static final String TAG = "LocationCityMgr";
    /**
     * -360 is outside both the latitude range (-90 to 90) and the longitude range (-180 to 180),
     * so it marks a coordinate that was never set.
     */
    private final static double INVALID_LOCATION = -360;

    private final static String LOCATION_CACHE_KEY = "o2o_intl_home_location_v1";

    /**
     * Holds coordinates that are written as JSON under LOCATION_CACHE_KEY. They stay at -360 until
     * a fix fills them in.
     */
    static class CachedLocation {
        public double mLatitude = INVALID_LOCATION;
        public double mLongitude = INVALID_LOCATION;
    }

    //基本交互的Presenter
    Callback mCallback;
    /**
     * Stays null until the disk read returns an object or the first non-null fix arrives.
     * createRequestParam uses it as the last source of coordinates.
     */
    private CachedLocation mCachedLocation = null;

    private final O2oIntlLbsManager mLbsManager;

    enum LbsType {
        Fully,      //完全定位
        Fix,        //只是定位
    }

    public interface Callback {
        void onHomepageParamCallback(Location param);
        boolean homepageHasDataNow();
    }

    public static class Location {
        public String adCode;
        public String cityName;
        public double latitude = INVALID_LOCATION;
        public double longitude = INVALID_LOCATION;
        public String countryCode;
        public boolean isMainland;

        public Location() {
        }

        public Location(String adCode, String cityName) {
            this.adCode = adCode;
            this.cityName = cityName;
        }

        /**
         * Only a non-empty adCode makes a parameter valid. Coordinates still at -360 do not make
         * it invalid.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(adCode);
        }
    }

    public LocationCityMgr(Callback callback) {
        mCallback = callback;
        mLbsManager = O2oIntlLbsManager.getInstance();
        // Reads the cache here so a request answered without a fix can still fall back to the
        // coordinates from an earlier run.
        readCachedLocation();
    }

    /**
     * If useLbsCityInfo is true and lbsLocation is null, the city passed in stays and isMainland
     * stays false. The listener never reaches that case, because it returns early.
     */
    final Location createRequestParam(String cityCode, String cityName, O2oLBSLocation lbsLocation, boolean useLbsCityInfo) {
        Location param = new Location(cityCode, cityName);

        //优先使用定位回来的城市信息，只有在不使用定位信息的时候才使用传递进来的城市信息
        if (useLbsCityInfo) {
            if (lbsLocation != null) {
                param.cityName = lbsLocation.getCity();
                param.adCode   = lbsLocation.getCityCode();
                param.isMainland = lbsLocation.isMainLand();
            }
        }
        else {
            param.cityName = cityName;
            param.adCode = cityCode;
            param.isMainland = false;
        }

        // Drops a trailing 市 so a name like "杭州市" becomes "杭州". Names without that suffix are left
        // as they are.
        if (!TextUtils.isEmpty(param.cityName) && param.cityName.endsWith("市")) {
            param.cityName = param.cityName.substring(0, param.cityName.length() - 1);
        }
        // The coordinate fallback applies whether or not the city came from the fix. If no fix, no
        // valid manager location and no cache exist, latitude and longitude remain -360.
        if (lbsLocation == null) {
            lbsLocation = mLbsManager.getValidLbsLocation();
        }
        if (lbsLocation != null) {
            param.latitude = lbsLocation.getLatitude();
            param.longitude = lbsLocation.getLongitude();
        } else if (mCachedLocation != null) {
            param.latitude = mCachedLocation.mLatitude;
            param.longitude = mCachedLocation.mLongitude;
        }
        return param;

    }

    //创建一个指定城市的定位参数，使用传递进来的城市信息
    public Location createRequestParam(String cityCode, String cityName, O2oLBSLocation lbsLocation) {
        return createRequestParam(cityCode, cityName, lbsLocation, false);
    }

    @SuppressLint("DefaultLocale")
    private void readCachedLocation() {
        // May return null. The null case is logged and mCachedLocation stays null.
        mCachedLocation = O2oIntlDiskCacheHelper.readJsonFromDisk(CachedLocation.class, LOCATION_CACHE_KEY);
        if (mCachedLocation != null) {
            LogCatLog.e(TAG, String.format("readCachedLocation: latitude=%f, longitude=%f", mCachedLocation.mLatitude, mCachedLocation.mLongitude));
        } else {
            LogCatLog.e(TAG, "readCachedLocation: mCachedLocation=null");
        }
    }

    //重新发起定位请求
    public void requestLocationFix(String cityCode, String cityName) {
        requestLocationWithCityCode(cityCode, cityName, LbsType.Fix);
    }

    public void requestLocationFully() {
        // Passes no city, so the listener takes the city from the fix. If no fix comes back, the
        // callback receives null instead of a parameter.
        requestLocationWithCityCode(null, null, LbsType.Fully, true);
    }

    public void requestLocationFully(String cityCode, String cityName) {
        requestLocationWithCityCode(cityCode, cityName, LbsType.Fully);
    }

    //设置选择的城市信息
    public void setSelectedCityInfo(CityVO city) {
        setSelectedCityInfo(city, true);
    }

    /**
     * Hands the selection to the manager. The flag controls whether the manager broadcasts the
     * change.
     */
    public void setSelectedCityInfo(CityVO city, boolean sendbroadcast) {
        mLbsManager.setUserSelectedCity(city, sendbroadcast);
    }

    public void setSelectedCityInfo(String cityCode, String cityName, boolean isMainLand) {
        setSelectedCityInfo(cityCode, cityName, isMainLand, true);
    }
    public void setSelectedCityInfo(String cityCode, String cityName, boolean isMainLand, boolean sendbroadcast) {
        // An empty city code drops the call silently, so nothing reaches the manager.
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        CityVO cityVO = new CityVO();
        cityVO.adCode = cityCode;
        cityVO.city = cityName;
        cityVO.isMainLand = isMainLand;
        setSelectedCityInfo(cityVO, sendbroadcast);
    }

    /********************************************************
     * Private Functions
     *********************************************************/
    private void requestLocationWithCityCode(final String cityCode, final String cityName, final LbsType lbsType) {
        requestLocationWithCityCode(cityCode, cityName, lbsType, false);
    }

    /**
     * Every request path ends here. cityCode and cityName are captured by the listener and only
     * matter when useLbsCityInfo is false.
     */
    private void requestLocationWithCityCode(final String cityCode, final String cityName,
                                             final LbsType lbsType, final boolean useLbsCityInfo) {
        //正式请求的Listener
        O2oIntlLocationListener listener = new O2oIntlLocationListener() {
            @Override
            public void onLocationResult(O2oLBSLocation location, int errorCode) {
                // Caching and tracking run before the null check, so a failed fix is still tracked
                // with its errorCode. The cache step itself ignores a null location.
                tryCacheLocationInfo(location);
                tryTrackingLBSLocation(location, errorCode);

                //需要定位城市但没取到定位时，回调空参数
                if (location == null && useLbsCityInfo) {
                    mCallback.onHomepageParamCallback(null);
                    return;
                }

                if (useLbsCityInfo) {
                    // Records the located city as the selected one without broadcasting it. An
                    // empty city code from the fix is ignored by the overload it calls.
                    setSelectedCityInfo(location.getCityCode(), location.getCity(), location.isMainLand(), false);
                }

                //传递定位结果
                Location param = createRequestParam(cityCode, cityName, location, useLbsCityInfo);
                mCallback.onHomepageParamCallback(param);
            }
        };

        LogCatLog.d(TAG, String.format("requestLocationWithCityCode. cityCode=%s, cityName=%s, lbsType=%s, useLbsCityInfo=%s.",
                    cityCode, cityName, String.valueOf(lbsType), String.valueOf(useLbsCityInfo)));

        //发起定位请求
        if (lbsType == LbsType.Fully) {
            mLbsManager.requestLocationFully(listener);
        } else {
            mLbsManager.fixLocationOnly(listener);
        }
    }

    @SuppressLint("DefaultLocale")
    final void tryCacheLocationInfo(O2oLBSLocation location) {
        // A null fix leaves the memory and disk cache untouched, so the previous coordinates stay
        // usable as a fallback.
        if (location == null) {
            return;
        }

        if (mCachedLocation == null) {
            mCachedLocation = new CachedLocation();
        }
        mCachedLocation.mLatitude = location.getLatitude();
        mCachedLocation.mLongitude = location.getLongitude();

        LogCatLog.e(TAG, String.format("tryCacheLocationInfo: latitude=%f, longitude=%f",
                mCachedLocation.mLatitude, mCachedLocation.mLongitude));

        //写入磁盘缓存
        O2oIntlDiskCacheHelper.writeJsonToDisk(mCachedLocation, LOCATION_CACHE_KEY);
     }

    /**
     * Builds one performance record per location result. isCache reports whether the homepage
     * already shows data. A failure records the errorCode, a success records the coordinates, and
     * both finish with openPage.
     */
    final void tryTrackingLBSLocation(O2oLBSLocation location, int errorCode) {
        O2oPerformanceTrackHelper perf = O2oPerformanceTrackHelper.newInstance("UC_Global_070", "home_lbs_exp")
                .setParam1AsSiteId()
                .addExtParam("isCache", mCallback.homepageHasDataNow());
        if (location == null) {
            perf.addExtParam("errorCode", errorCode).openPage();
        } else {
            perf.addExtParam("latitude", location.getLatitude())
                .addExtParam("longitude", location.getLongitude())
                .openPage();
        }
    }

    /**
     * 更新RPC返回的城市信息
     */
    public void updateRpcResponseCity (O2oCity city) {
        // Passes the city straight to the manager without using it here.
        mLbsManager.setRpcResponseCity(city);
    }
}
