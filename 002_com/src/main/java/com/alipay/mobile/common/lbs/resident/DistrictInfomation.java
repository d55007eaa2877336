package com.alipay.mobile.common.lbs.resident;

/**
 * The administrative areas of a place, each with its name and code.
 */
public class DistrictInfomation {
    public String country;
    public String countryCode;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String district;
    public String districtCode;
}
