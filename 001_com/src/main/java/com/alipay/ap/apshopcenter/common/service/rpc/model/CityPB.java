/*
 * Pairs a city code with a city name as a Wire protobuf message. Fields are set by tag through
 * fillTagValue or copied by the copy constructor, and equality and the inherited cached hash cover
 * both fields.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CityPB extends Message {

    public static final String DEFAULT_CITYCODE = "";
    public static final String DEFAULT_CITYNAME = "";
    /**
     * 城市编码
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String              cityCode;
    /**
     * 城市名称
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String              cityName;

    public static final int TAG_CITYCODE = 1;
    public static final int TAG_CITYNAME = 2;

    public CityPB() {
        super();
    }
    /**
     * Tag 1 sets cityCode and tag 2 sets cityName; any other tag is ignored. Returns this either
     * way.
     */
    public final CityPB fillTagValue(int tag, Object fieldValue) {
        switch(tag) {
            case TAG_CITYCODE:
                this.cityCode = (String) fieldValue;
                break;
            case TAG_CITYNAME:
            this.cityName = (String) fieldValue;
                break;
            default:
                break;
        }
        return this; 
    }

    /**
     * A null source leaves both fields null.
     */
    public CityPB(CityPB builder) {
        super();
        if (builder != null) {
            this.cityCode = builder.cityCode;
            this.cityName = builder.cityName;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CityPB)) {
            return false;
        } else {
            CityPB other = (CityPB) obj;
            return equals(cityCode, other.cityCode) && equals(cityName, other.cityName);
        }
    }

    /**
     * With cityCode "a" and cityName null the hash is 97 * 37 + 0 = 3589. With both fields null
     * the result is 0, which counts as not cached, so it is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = cityCode != null ? cityCode.hashCode() : 0;
            result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
