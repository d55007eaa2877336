// Stand-in for the map maker's location SDK (not served by any public registry). Only the members
// the project calls: a location fix with the SDK's error code, type, address and quality notes.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** Error code of a fix that failed because no location service is available. */
    public static final int ERROR_CODE_SERVICE_FAIL = 10;

    private int errorCode;
    private int locationType;
    private String errorInfo = "";
    private String locationDetail = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String street = "";
    private String address = "";
    private AMapLocationQualityReport locationQualityReport = new AMapLocationQualityReport();

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return this.errorInfo;
    }

    public int getLocationType() {
        return this.locationType;
    }

    public String getLocationDetail() {
        return this.locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return this.locationQualityReport;
    }

    public String getCountry() {
        return this.country;
    }

    public String getProvince() {
        return this.province;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public String getStreet() {
        return this.street;
    }

    public String getAddress() {
        return this.address;
    }
}
