package com.alipay.mobile.common.lbs.resident;

/**
 * The resident place of a user: status 100 is success, and only then the position, its
 * confidence and the district are set.
 */
public class ResidentResult {
    public int status;
    public double latitude;
    public double longitude;
    public double confidence;
    public DistrictInfomation districtInfo;
}
