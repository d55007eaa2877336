/*
 * Location snapshot that copies an LBSLocation and records when the copy was made. The copying
 * constructor runs the base copy and then set, so each listed field is written again from the
 * source; set can also refresh an existing instance but leaves the timestamp unchanged.
 * getCountryCode and isMainLand read the stored geocode result and fall back to null or false
 * without one.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

/**
 * extended LBSLocation, recording the time it was created
 * 
 */
public class O2oLBSLocation extends LBSLocation
{
    /**
     * Milliseconds since the epoch when the copying constructor ran; stays 0 after the no-argument
     * constructor.
     */
    public long mLocationTimestamp;

    public O2oLBSLocation()
    {
        super();
    }

    public O2oLBSLocation(LBSLocation src)
    {
        super(src);
        set(src);
        // Taken after copying, so it dates this copy, not the source fix.
        mLocationTimestamp = System.currentTimeMillis();
    }

    /**
     * Returns null for null input, otherwise a new result with each listed property set from the
     * source; nested values such as the point, POIs and roads are passed straight from getters to
     * setters.
     */
    public static ReGeocodeResult cloneReGeocode(ReGeocodeResult reGeocodeResult)
    {

        if (reGeocodeResult == null)
        {
            return null;
        }
        ReGeocodeResult result = new ReGeocodeResult();
        result.setAdcode(reGeocodeResult.getAdcode());
        result.setChina(reGeocodeResult.isChina());
        result.setChineseMainLand(reGeocodeResult.isChineseMainLand());
        result.setCity(reGeocodeResult.getCity());
        result.setCityCode(reGeocodeResult.getCityCode());
        result.setCitySimpleName(reGeocodeResult.getCitySimpleName());
        result.setCountry(reGeocodeResult.getCountry());
        result.setCountryCode(reGeocodeResult.getCountryCode());
        result.setCrossroads(reGeocodeResult.getCrossroads());
        result.setDistrict(reGeocodeResult.getDistrict());
        result.setFormatAddress(reGeocodeResult.getFormatAddress());
        result.setProvince(reGeocodeResult.getProvince());
        result.setTownship(reGeocodeResult.getTownship());
        result.setLatlonPoint(reGeocodeResult.getLatlonPoint());
        result.setStreetNumber(reGeocodeResult.getStreetNumber());
        result.setPois(reGeocodeResult.getPois());
        result.setRoads(reGeocodeResult.getRoads());
        result.setNeighborhood(reGeocodeResult.getNeighborhood());
        result.setBuilding(reGeocodeResult.getBuilding());
        return result;
    }

    /**
     * Reads only the geocode result, giving null when there is none.
     */
    public String getCountryCode()
    {
        ReGeocodeResult reGeocodeResult = this.getReGeocodeResult();
        if (reGeocodeResult != null)
        {
            return reGeocodeResult.getCountryCode();
        }
        else
        {
            return null;
        }
    }

    /**
     * A missing geocode result counts as not mainland.
     */
    public boolean isMainLand()
    {
        ReGeocodeResult reGeocodeResult = this.getReGeocodeResult();
        if (reGeocodeResult != null && reGeocodeResult.isChineseMainLand())
        {
            return true;
        }

        return false;
    }

    /**
     * Null does nothing; fields not listed here keep their current values.
     */
    public void set(LBSLocation location)
    {

        if (location != null)
        {
            this.setCache(location.isCache());
            this.setLatitude(location.getLatitude());
            this.setLongitude(location.getLongitude());

            this.setCountry(location.getCountry());
            this.setProvince(location.getProvince());
            this.setCity(location.getCity());
            this.setDistrict(location.getDistrict());
            this.setCityCode(location.getCityCode());
            this.setAdCode(location.getAdCode());
            this.setIsGetAMapAPP(location.getIsGetAMapAPP());
            this.setFineLocation(location.getFineLocation());
            this.setFineLocationkey(location.getFineLocationkey());
            this.setCorseLocation(location.getCorseLocation());
            this.setCorseLocationkey(location.getCorseLocationkey());
            this.setWifiLocation(location.getWifiLocation());
            this.setWifiLocationkey(location.getWifiLocationkey());
            this.setCellInfo(location.getCellInfo());
            this.setCellInfokey(location.getCellInfokey());
            this.setAccuracy(location.getAccuracy());

            this.setStreet(location.getStreet());
            this.setAddress(location.getAddress());
            this.setLocalTime(location.getLocalTime());
            this.setAoiname(location.getAoiname());
            this.setReGeocoded(location.isReGeocoded());
            this.setReGeocodeLevel(location.getReGeocodeLevel());
            // A new top-level result object, so later setter calls on this one leave the source's
            // result unchanged.
            this.setReGeocodeResult(cloneReGeocode(location.getReGeocodeResult()));
            // Runs after the geocode result is stored because getCountryCode reads it: an empty
            // city code plus country code X gives cityCode X, and with no geocode result it
            // becomes null.
            if (TextUtils.isEmpty(this.getCityCode()))
            {
                this.setCityCode(this.getCountryCode());
            }
        }

    }
}
