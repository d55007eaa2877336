/*
 * A protobuf request that carries a map viewport as two corner Locations, along with the user's
 * current location, the map centre, a zoom level, a first-request flag and an accuracy value. The
 * four Location fields are nested messages, and the other three are boxed scalars. A request is
 * built either by copying another request or one tag at a time with fillTagValue. equals and
 * hashCode walk all seven fields in tag order, and the hash is cached in the inherited field.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 地图首页请求 */
public final class HomeQueryRequest extends Message {

    public static final Boolean DEFAULT_ISFIRSTREQUEST = false;
    public static final Double DEFAULT_ACCURACY = 0.0D;
    public static final Double DEFAULT_ZOOMLEVEL = 0.0D;
    public static final int TAG_ACCURACY = 7;
    public static final int TAG_CURRENTLOCATION = 3;
    public static final int TAG_ISFIRSTREQUEST = 6;
    public static final int TAG_LEFTBOTTOM = 1;
    public static final int TAG_MAPCENTERLOCATION = 4;
    public static final int TAG_RIGHTTOP = 2;
    public static final int TAG_ZOOMLEVEL = 5;
    /** 精度(默认为0.0) */
    @ProtoField(tag = 7, type = Message.Datatype.DOUBLE)
    public Double accuracy;
    /** 当前用户的位置 */
    @ProtoField(tag = 3)
    public Location currentLocation;
    /** 是否首次请求(默认false) */
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public Boolean isFirstRequest;
    /** 实体经纬左下角 */
    @ProtoField(tag = 1)
    public Location leftBottom;
    /** 地图中心点的位置 */
    @ProtoField(tag = 4)
    public Location mapCenterLocation;
    /** 实体经纬右上角 */
    @ProtoField(tag = 2)
    public Location rightTop;
    /** 地图放大层级（默认0.0） */
    @ProtoField(tag = 5, type = Message.Datatype.DOUBLE)
    public Double zoomLevel;

    public HomeQueryRequest() {
    }

    /**
     * The Location fields are copied by reference, so the new request shares the same Location
     * objects as the source, and a change made through one is seen through the other. A null
     * source leaves every field null.
     */
    public HomeQueryRequest(HomeQueryRequest builder) {
        super();
        if (builder != null) {
            this.leftBottom = builder.leftBottom;
            this.rightTop = builder.rightTop;
            this.currentLocation = builder.currentLocation;
            this.mapCenterLocation = builder.mapCenterLocation;
            this.zoomLevel = builder.zoomLevel;
            this.isFirstRequest = builder.isFirstRequest;
            this.accuracy = builder.accuracy;
        }
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeQueryRequest)) {
            return false;
        }
        HomeQueryRequest homeQueryRequest = (HomeQueryRequest) o;
        // Location fields are compared through the same inherited helper as the scalars, which
        // delegates to the Location objects' own equality.
        return equals(this.leftBottom, homeQueryRequest.leftBottom) && equals(this.rightTop, homeQueryRequest.rightTop)
            && equals(this.currentLocation, homeQueryRequest.currentLocation) && equals(this.mapCenterLocation,
            homeQueryRequest.mapCenterLocation) && equals(this.zoomLevel, homeQueryRequest.zoomLevel) && equals(
            this.isFirstRequest, homeQueryRequest.isFirstRequest) && equals(this.accuracy, homeQueryRequest.accuracy);
    }

    /**
     * Tags 1 to 4 expect a Location, tags 5 and 7 a Double, and tag 6 a Boolean. A mismatched type
     * throws ClassCastException, and an unknown tag is ignored. The method returns this so calls
     * can be chained.
     */
    public final HomeQueryRequest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.leftBottom = (Location) obj;
                return this;
            case 2:
                this.rightTop = (Location) obj;
                return this;
            case 3:
                this.currentLocation = (Location) obj;
                return this;
            case 4:
                this.mapCenterLocation = (Location) obj;
                return this;
            case 5:
                this.zoomLevel = (Double) obj;
                return this;
            case 6:
                this.isFirstRequest = (Boolean) obj;
                return this;
            case 7:
                this.accuracy = (Double) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // 0 marks the cache as empty, so a request that hashes to 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Location location = this.leftBottom;
        int hashCode = location != null ? location.hashCode() : 0;
        Location location2 = this.rightTop;
        int hashCode2 = location2 != null ? location2.hashCode() : 0;
        Location location3 = this.currentLocation;
        int hashCode3 = location3 != null ? location3.hashCode() : 0;
        Location location4 = this.mapCenterLocation;
        int hashCode4 = location4 != null ? location4.hashCode() : 0;
        Double d = this.zoomLevel;
        int hashCode5 = d != null ? d.hashCode() : 0;
        Boolean bool = this.isFirstRequest;
        int hashCode6 = bool != null ? bool.hashCode() : 0;
        Double d2 = this.accuracy;
        // Folds the fields as h = h * 37 + fieldHash in tag order, with nulls contributing 0.
        // Example 1: if only isFirstRequest is set to false, Boolean.FALSE hashes to 1237, which
        // is multiplied by 37 once, giving 45769. Example 2: if only accuracy is set to 0.0,
        // Double(0.0) hashes to 0, so the result is 0 and is never cached.
        int hashCode7 = ((hashCode6 + ((hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 37)) * 37)) * 37)) * 37)) * 37)) * 37)
            + (d2 != null ? d2.hashCode() : 0);
        // Fields set through fillTagValue after this point do not refresh the cached value.
        this.hashCode = hashCode7;
        return hashCode7;
    }
}
