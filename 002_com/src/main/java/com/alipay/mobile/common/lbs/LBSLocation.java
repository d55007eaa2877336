package com.alipay.mobile.common.lbs;

import android.location.Location;

import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

/**
 * One location fix as the location service hands it out: an Android location (coordinates,
 * accuracy, speed, time) with when it was taken, the address it was resolved to (reverse
 * geocoding) and the raw readings (fine, coarse, wifi, cell) it was made from.
 */
public class LBSLocation extends Location implements Cloneable {

    private Long locationtime;
    private long localTime;
    private String adCode;
    private String cityAdcode;
    private String districtAdcode;
    private String country;
    private String countryCode;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String address;
    private String aoiname;
    private ReGeocodeResult reGeocodeResult;
    private int reGeocodeLevel;
    private boolean reGeocoded;
    private boolean cache;
    private boolean wifiCompensation;
    private int errorCode;
    private String bizType;
    private String fineLocation;
    private String fineLocationkey;
    private String corseLocation;
    private String corseLocationkey;
    private String wifiLocation;
    private String wifiLocationkey;
    private String cellInfo;
    private String cellInfokey;
    private boolean isGetAMapAPP;

    public LBSLocation() {
        super("lbs");
        localTime = System.currentTimeMillis();
    }

    /**
     * A fix taken from an Android location (another LBSLocation keeps its address and readings).
     */
    public LBSLocation(Location location) {
        super(location);
        locationtime = location.getTime();
        localTime = System.currentTimeMillis();
        if (location instanceof LBSLocation) {
            LBSLocation src = (LBSLocation) location;
            adCode = src.adCode;
            cityAdcode = src.cityAdcode;
            districtAdcode = src.districtAdcode;
            country = src.country;
            countryCode = src.countryCode;
            province = src.province;
            city = src.city;
            cityCode = src.cityCode;
            district = src.district;
            street = src.street;
            address = src.address;
            aoiname = src.aoiname;
            reGeocodeResult = src.reGeocodeResult;
            reGeocodeLevel = src.reGeocodeLevel;
            reGeocoded = src.reGeocoded;
            cache = src.cache;
            wifiCompensation = src.wifiCompensation;
            errorCode = src.errorCode;
            bizType = src.bizType;
            fineLocation = src.fineLocation;
            fineLocationkey = src.fineLocationkey;
            corseLocation = src.corseLocation;
            corseLocationkey = src.corseLocationkey;
            wifiLocation = src.wifiLocation;
            wifiLocationkey = src.wifiLocationkey;
            cellInfo = src.cellInfo;
            cellInfokey = src.cellInfokey;
            isGetAMapAPP = src.isGetAMapAPP;
        }
    }

    public Long getLocationtime() {
        return locationtime;
    }

    public void setLocationtime(Long locationtime) {
        this.locationtime = locationtime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityAdcode() {
        return cityAdcode;
    }

    public void setCityAdcode(String cityAdcode) {
        this.cityAdcode = cityAdcode;
    }

    public String getDistrictAdcode() {
        return districtAdcode;
    }

    public void setDistrictAdcode(String districtAdcode) {
        this.districtAdcode = districtAdcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAoiname() {
        return aoiname;
    }

    /**
     * The coordinates as "longitude_latitude", encrypted the way the location logs carry them.
     */
    public String getEncryptLocation() {
        return com.alipay.mobile.common.lbs.encrypt.Wrapper.miscEncrypt(getLongitude() + "_" + getLatitude());
    }

    public void setAoiname(String aoiname) {
        this.aoiname = aoiname;
    }

    public ReGeocodeResult getReGeocodeResult() {
        return reGeocodeResult;
    }

    public void setReGeocodeResult(ReGeocodeResult reGeocodeResult) {
        this.reGeocodeResult = reGeocodeResult;
    }

    public int getReGeocodeLevel() {
        return reGeocodeLevel;
    }

    public void setReGeocodeLevel(int reGeocodeLevel) {
        this.reGeocodeLevel = reGeocodeLevel;
    }

    public boolean isReGeocoded() {
        return reGeocoded;
    }

    public void setReGeocoded(boolean reGeocoded) {
        this.reGeocoded = reGeocoded;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isWifiCompensation() {
        return wifiCompensation;
    }

    public void setWifiCompensation(boolean wifiCompensation) {
        this.wifiCompensation = wifiCompensation;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getFineLocation() {
        return fineLocation;
    }

    public void setFineLocation(String fineLocation) {
        this.fineLocation = fineLocation;
    }

    public String getFineLocationkey() {
        return fineLocationkey;
    }

    public void setFineLocationkey(String fineLocationkey) {
        this.fineLocationkey = fineLocationkey;
    }

    public String getCorseLocation() {
        return corseLocation;
    }

    public void setCorseLocation(String corseLocation) {
        this.corseLocation = corseLocation;
    }

    public String getCorseLocationkey() {
        return corseLocationkey;
    }

    public void setCorseLocationkey(String corseLocationkey) {
        this.corseLocationkey = corseLocationkey;
    }

    public String getWifiLocation() {
        return wifiLocation;
    }

    public void setWifiLocation(String wifiLocation) {
        this.wifiLocation = wifiLocation;
    }

    public String getWifiLocationkey() {
        return wifiLocationkey;
    }

    public void setWifiLocationkey(String wifiLocationkey) {
        this.wifiLocationkey = wifiLocationkey;
    }

    public String getCellInfo() {
        return cellInfo;
    }

    public void setCellInfo(String cellInfo) {
        this.cellInfo = cellInfo;
    }

    public String getCellInfokey() {
        return cellInfokey;
    }

    public void setCellInfokey(String cellInfokey) {
        this.cellInfokey = cellInfokey;
    }

    public boolean getIsGetAMapAPP() {
        return isGetAMapAPP;
    }

    public void setIsGetAMapAPP(boolean isGetAMapAPP) {
        this.isGetAMapAPP = isGetAMapAPP;
    }

    /**
     * Whether the fix lies in mainland China (not Hong Kong, Macao or Taiwan), by its address
     * code when known, else by a rough box around the mainland.
     */
    public boolean isChineseMainLand() {
        if (adCode != null && adCode.length() >= 2) {
            String prefix = adCode.substring(0, 2);
            return !"71".equals(prefix) && !"81".equals(prefix) && !"82".equals(prefix);
        }
        return getLongitude() >= 73.5 && getLongitude() <= 135.1 && getLatitude() >= 18.1 && getLatitude() <= 53.6;
    }

    @Override
    public Object clone() {
        return new LBSLocation(this);
    }

    @Override
    public String toString() {
        return "LBSLocation{lat=" + getLatitude() + ", lon=" + getLongitude() + ", accuracy=" + getAccuracy()
                + ", time=" + locationtime + ", adCode=" + adCode + ", city=" + city + "}";
    }
}
