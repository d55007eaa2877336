/*
 * Holds the location data for one homepage request: coordinates, city code and name, country code
 * and a mainland flag. Coordinates start at the INVALID_LOCATION sentinel. They are filled from a
 * given O2oLBSLocation, or by ensureLocationPossible from the current valid fix or from
 * LbsCacheManager's cached location. A request counts as valid only when it has a non-empty city
 * code, whatever its coordinates hold.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;

/**
 * 定位相关封装
 *
 */
public class HomepageLbsRequest {

    /**
     * -360 lies outside both the latitude range (±90) and the longitude range (±180), so it cannot
     * match a real coordinate.
     */
    public static final double INVALID_LOCATION = -360; // 定位无效

    public double longitude = INVALID_LOCATION; // 经度
    public double latitude = INVALID_LOCATION; // 纬度
    public String cityCode;
    public String cityName;
    public String countryCode;
    public boolean isMainland;

    /**
     * Copies only the coordinates and leaves the city fields unchanged; a null location leaves the
     * request as it was.
     */
    public void updateLocation(O2oLBSLocation lbsLocation) {
        if (lbsLocation != null) {
            latitude = lbsLocation.getLatitude();
            longitude = lbsLocation.getLongitude();
        }
    }

    public HomepageLbsRequest() {
    }

    public HomepageLbsRequest(O2oLBSLocation lbsLocation) {
        if (lbsLocation != null) {
            cityCode = lbsLocation.getCityAdcode();
            cityName = lbsLocation.getCity();
            countryCode = lbsLocation.getCountryCode();
            isMainland = lbsLocation.isMainLand();
            latitude = lbsLocation.getLatitude();
            longitude = lbsLocation.getLongitude();
        }
    }

    /**
     * Coordinates stay at INVALID_LOCATION here until ensureLocationPossible or updateLocation
     * fills them.
     */
    public HomepageLbsRequest(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    /**
     * 没有有效坐标时，用当前定位或缓存定位补全
     */
    public void ensureLocationPossible() {
        // If either axis still holds the sentinel, both are replaced together. If neither the live
        // fix nor the cache is available, both stay at -360.
        if (longitude == HomepageLbsRequest.INVALID_LOCATION || latitude == HomepageLbsRequest.INVALID_LOCATION) {
            O2oLBSLocation loc = O2oIntlLbsManager.getInstance().getValidLbsLocation();
            if (loc != null) {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
            } else {
                LbsCacheManager.CachedLocation cachedLocation = LbsCacheManager.getInstance().getCachedLocation();
                if (cachedLocation != null) {
                    latitude = cachedLocation.mLatitude;
                    longitude = cachedLocation.mLongitude;
                }
            }
        }
    }

    /**
     * 去掉城市名末尾的"市"
     */
    public void normalizeCityName() {
        // Removes exactly one trailing character; null or empty names are skipped.
        if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
            cityName = cityName.substring(0, cityName.length() - 1);
        }
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(cityCode);
    }

}
