/*
 * Holds the parameters of a shop query as a Wire Message, each bound to a tag from 1 to 7:
 * category id, longitude, latitude, city id, network, a whole-city flag stored as a string, and a
 * version. Fields are set directly or through fillTagValue and copied one by one by the copy
 * constructor. equals compares them in tag order, and they are folded into a cached hash with
 * multiplier 37.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

public final class O2OHotShopQueryRequest extends Message {

    public static final int TAG_CATID = 1;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_CITYID = 4;
    public static final int TAG_NETWORK = 5;
    public static final int TAG_WHOLECITY = 6;
    public static final int TAG_VERSION = 7;

    public static final String DEFAULT_CATID = "";
    /**
     * The coordinates are boxed Doubles, so each field can also be null, which is distinct from
     * this 0.0 default.
     */
    public static final Double DEFAULT_LONGITUDE = 0.0;
    public static final Double DEFAULT_LATITUDE = 0.0;
    public static final String DEFAULT_CITYID = "";
    public static final String DEFAULT_NETWORK = "";
    public static final String DEFAULT_WHOLECITY = "";
    public static final String DEFAULT_VERSION = "";

    /**
     * 分类ID
     */
    public String catId;

    /**
     * 经度
     */
    public Double longitude;

    /**
     * 纬度
     */
    public Double latitude;

    /**
     * 城市ID
     */
    public String cityId;

    /**
     * 网络状态
     */
    public String network;

    /**
     * 是否全城市
     */
    public String wholeCity;

    /**
     * 版本号
     */
    public String version;

    public O2OHotShopQueryRequest() {
    }

    /**
     * A null source leaves every field null. Otherwise all seven values are assigned directly,
     * which is enough because String and Double objects are immutable.
     */
    public O2OHotShopQueryRequest(O2OHotShopQueryRequest other) {
        super();
        if (other != null) {
            this.catId = other.catId;
            this.longitude = other.longitude;
            this.latitude = other.latitude;
            this.cityId = other.cityId;
            this.network = other.network;
            this.wholeCity = other.wholeCity;
            this.version = other.version;
        }
    }

    /**
     * Tags other than 1 to 7 change nothing, and passing a Float or a String for a coordinate tag
     * throws ClassCastException because the cast is to Double.
     */
    public O2OHotShopQueryRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_CATID:
                catId = (String) value;
                break;
            case TAG_LONGITUDE:
                longitude = (Double) value;
                break;
            case TAG_LATITUDE:
                latitude = (Double) value;
                break;
            case TAG_CITYID:
                cityId = (String) value;
                break;
            case TAG_NETWORK:
                network = (String) value;
                break;
            case TAG_WHOLECITY:
                wholeCity = (String) value;
                break;
            case TAG_VERSION:
                version = (String) value;
                break;
            }
            return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof O2OHotShopQueryRequest)) {
            return false;
        }
        O2OHotShopQueryRequest o = (O2OHotShopQueryRequest) obj;
        // Coordinates compare as Double objects, so a 0.0 value and a null value are not equal
        // here.
        return equals(catId, o.catId)
            && equals(longitude, o.longitude)
            && equals(latitude, o.latitude)
            && equals(cityId, o.cityId)
            && equals(network, o.network)
            && equals(wholeCity, o.wholeCity)
            && equals(version, o.version);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = catId != null ? catId.hashCode() : 0;
            // The hash of a Double 0.0 is 0, the same as a null field, so a request at 0.0 and one
            // with no longitude hash alike even though equals tells them apart.
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
            result = result * 37 + (network != null ? network.hashCode() : 0);
            result = result * 37 + (wholeCity != null ? wholeCity.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
