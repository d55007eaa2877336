package com.alipay.mobile.map.model.geocode;

import com.alipay.mobile.map.model.LatLonPoint;

import java.io.Serializable;

/**
 * What geocoding found for an address: the point, the formatted address, its area names and codes, and
 * the level of the match.
 */
public class GeocodeResult implements Serializable, Cloneable {
    private LatLonPoint latLonPoint;
    private String formatAddress;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adcode;
    private String township;
    private String level;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public GeocodeResult clone() {
        try {
            return (GeocodeResult) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
