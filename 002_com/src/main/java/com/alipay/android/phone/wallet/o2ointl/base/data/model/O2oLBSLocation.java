/*
 * Extends the platform location type with a creation timestamp and copies a source location into
 * itself, including a newly built copy of its reverse-geocode result. set drives the copy and
 * calls cloneReGeocode. getCountryCode and isMainLand then read from the stored result. The copy
 * constructor is the only path here that sets the timestamp. set fills an empty city code or city
 * adcode from the country code of the stored result.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

/**
 * O2O模块的位置信息
 */

public class O2oLBSLocation extends LBSLocation {

    /**
     * Wall-clock milliseconds taken when the copy constructor runs. It stays 0 for an instance
     * made with the no-argument constructor.
     */
    public long mLocationTimestamp;
    public O2oLBSLocation(){
        super();
    }
    /**
     * After the superclass constructor runs, set copies the fields again from the source and swaps
     * in a new reverse-geocode object. Only then is the timestamp taken.
     */
    public O2oLBSLocation(LBSLocation lbsLocation){
        super(lbsLocation);
        set(lbsLocation);
        this.mLocationTimestamp = System.currentTimeMillis();
    }

    /**
     * Returns null for null input. Otherwise it builds a new ReGeocodeResult and copies each field
     * through its setter, so reassigning a field on the copy leaves the source unchanged. Nested
     * values such as the point, the POIs and the roads are passed on exactly as the getters return
     * them.
     */
    public static ReGeocodeResult cloneReGeocode(ReGeocodeResult reGeocode) {
        ReGeocodeResult result = null;
        if (reGeocode != null) {
            result = new ReGeocodeResult();

            result.setAdcode(reGeocode.getAdcode());
            result.setChina(reGeocode.isChina());
            result.setChineseMainLand(reGeocode.isChineseMainLand());
            result.setCity(reGeocode.getCity());
            result.setCityCode(reGeocode.getCityCode());
            result.setCityAdcode(reGeocode.getCityAdcode());
            result.setDistrictAdcode(reGeocode.getDistrictAdcode());
            result.setCitySimpleName(reGeocode.getCitySimpleName());
            result.setCountry(reGeocode.getCountry());
            result.setCountryCode(reGeocode.getCountryCode());
            result.setCrossroads(reGeocode.getCrossroads());
            result.setDistrict(reGeocode.getDistrict());
            result.setFormatAddress(reGeocode.getFormatAddress());
            result.setProvince(reGeocode.getProvince());
            result.setTownship(reGeocode.getTownship());
            result.setLatlonPoint(reGeocode.getLatlonPoint());
            result.setStreetNumber(reGeocode.getStreetNumber());
            result.setPois(reGeocode.getPois());
            result.setRoads(reGeocode.getRoads());
            result.setNeighborhood(reGeocode.getNeighborhood());
            result.setBuilding(reGeocode.getBuilding());
        }
        return result;
    }

    /**
     * Returns false when there is no reverse-geocode result, so a location without one counts as
     * not mainland.
     */
    public boolean isMainLand(){
        ReGeocodeResult result = getReGeocodeResult();
        return result!=null && result.isChineseMainLand();
    }

    /**
     * Returns null when there is no reverse-geocode result. set relies on this for its city code
     * fallback.
     */
    public String getCountryCode(){
        ReGeocodeResult result = getReGeocodeResult();
        return result!=null?result.getCountryCode():null;
    }

    /**
     * Does nothing for a null location. Otherwise it copies the source field by field.
     */
    public void set(LBSLocation location) {
        if (location != null) {
            setCache(location.isCache());
            setLatitude(location.getLatitude());
            setLongitude(location.getLongitude());
            setCountry(location.getCountry());
            setProvince(location.getProvince());
            setCity(location.getCity());
            setDistrict(location.getDistrict());
            setCityCode(location.getCityCode());
            setCityAdcode(location.getCityAdcode());
            setDistrictAdcode(location.getDistrictAdcode());
            setAdCode(location.getAdCode());
            setIsGetAMapAPP(location.getIsGetAMapAPP());
            setFineLocation(location.getFineLocation());
            setFineLocationkey(location.getFineLocationkey());
            setCorseLocation(location.getCorseLocation());
            setCorseLocationkey(location.getCorseLocationkey());
            setWifiLocation(location.getWifiLocation());
            setWifiLocationkey(location.getWifiLocationkey());
            setCellInfo(location.getCellInfo());
            setCellInfokey(location.getCellInfokey());
            setAccuracy(location.getAccuracy());
            setStreet(location.getStreet());
            setAddress(location.getAddress());
            setLocalTime(location.getLocalTime());
            setAoiname(location.getAoiname());
            setReGeocoded(location.isReGeocoded());
            setReGeocodeLevel(location.getReGeocodeLevel());
            setReGeocodeResult(cloneReGeocode(location.getReGeocodeResult()));

            // This must run after setReGeocodeResult, because getCountryCode reads the result just
            // stored. For example, a source with an empty cityCode and a result whose country code
            // is SG ends with cityCode SG. With no result, the code becomes null.
            if (TextUtils.isEmpty(getCityCode())) {
                setCityCode(getCountryCode());
            }
            // Applies the same fallback to the city adcode, independently of the city code check
            // above.
            if (TextUtils.isEmpty(getCityAdcode())) {
                setCityAdcode(getCountryCode());
            }
        }
    }

}
