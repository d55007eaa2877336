/*
 * Describes one area, at the country, city, business-area or shop level given by the nested
 * constants, and offers constructors that build a new instance from an existing one.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

public class AreaInfo {
    public String areaCode;
    public String areaName;
    public String areaType;// CITY
    public String distance;
    public String logoUrl;
    
    public AreaInfo() {
        // Empty
    }
    
    /**
     * Copies all five fields one by one. The argument must not be null, or the first field read
     * throws a NullPointerException.
     */
    public AreaInfo(AreaInfo areaInfo) {
        this.areaCode = areaInfo.areaCode;
        this.areaName = areaInfo.areaName;
        this.areaType = areaInfo.areaType;
        this.distance = areaInfo.distance;
        this.logoUrl = areaInfo.logoUrl;
    }
    
    /**
     * Copies every field and then replaces only areaCode, so, for example, a copy of a city entry
     * can point at a different code.
     */
    public AreaInfo(AreaInfo areaInfo, String areaCode) {
        this(areaInfo);
        this.areaCode = areaCode;
    }
    
    public static class AreaType {
        public static final String COUNTRY = "COUNTRY";
        public static final String CITY = "CITY";
        public static final String BIZ_AREA = "BIZ_AREA";
        public static final String SHOP = "SHOP";
    }
}
