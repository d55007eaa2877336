/*
 * A protobuf response for the map home query. It carries a success flag, three result strings,
 * three repeated entity lists, two render-corner Locations, a radius and a picture id. Repeated
 * fields are bound with the REPEATED label and held as Lists. Both ways of filling a response, the
 * copy constructor and fillTagValue, route those lists through the inherited copy helpers instead
 * of assigning them directly. equals and hashCode cover all eleven fields in tag order. The hash
 * uses 1 rather than 0 for a null list, and it is cached in the inherited field after its first
 * computation.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/** 地图首页返回 */
public final class HomeQueryResponse extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * Empty-list defaults for the three repeated fields. The fields themselves start as null.
     */
    public static final List<ArModelInfo> DEFAULT_AVALIABLEARMODELINFOS = Collections.emptyList();
    public static final List<ArCrowdAggregationInfo> DEFAULT_ARCROWDAGGREGATIONINFOS = Collections.emptyList();
    public static final List<ArModelInfo> DEFAULT_VISIBLEARMODELINFOS = Collections.emptyList();
    public static final Integer DEFAULT_CANRECEIVERADIUS = 0;
    public static final String DEFAULT_GUIDEPICID = "";
    public static final int TAG_ARCROWDAGGREGATIONINFOS = 6;
    public static final int TAG_AVALIABLEARMODELINFOS = 5;
    public static final int TAG_CANRECEIVERADIUS = 10;
    public static final int TAG_GUIDEPICID = 11;
    public static final int TAG_RENDERLEFTBOTTOM = 9;
    public static final int TAG_RENDERRIGHTTOP = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VISIBLEARMODELINFOS = 7;
    /** 聚合的实体信息 */
    @ProtoField(label = Message.Label.REPEATED, tag = 6)
    public List<ArCrowdAggregationInfo> arCrowdAggregationInfos;
    /** 可领取的实体信息 */
    @ProtoField(label = Message.Label.REPEATED, tag = 5)
    public List<ArModelInfo> avaliableArModelInfos;
    /** 可领取范围 */
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public Integer canReceiveRadius;
    /** 新手引导图片 */
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String guidePicId;
    /** 渲染的实体经纬左下角 */
    @ProtoField(tag = 9)
    public Location renderLeftBottom;
    /** 渲染的实体经纬右上角 */
    @ProtoField(tag = 8)
    public Location renderRightTop;
    /** 结果码 */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    /** 结果码描述 */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;
    /** 报错信息 */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String resultView;
    /** 请求结果 */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    /** 可渲染的实体信息 */
    @ProtoField(label = Message.Label.REPEATED, tag = 7)
    public List<ArModelInfo> visibleArModelInfos;

    public HomeQueryResponse() {
    }

    /**
     * Scalars, strings and the two Locations are assigned by reference. The three lists go through
     * copyOf instead. A null source leaves every field null.
     */
    public HomeQueryResponse(HomeQueryResponse builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.avaliableArModelInfos = copyOf(builder.avaliableArModelInfos);
            this.arCrowdAggregationInfos = copyOf(builder.arCrowdAggregationInfos);
            this.visibleArModelInfos = copyOf(builder.visibleArModelInfos);
            this.renderRightTop = builder.renderRightTop;
            this.renderLeftBottom = builder.renderLeftBottom;
            this.canReceiveRadius = builder.canReceiveRadius;
            this.guidePicId = builder.guidePicId;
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
        if (!(o instanceof HomeQueryResponse)) {
            return false;
        }
        HomeQueryResponse homeQueryResponse = (HomeQueryResponse) o;
        return equals(this.success, homeQueryResponse.success) && equals(this.resultCode, homeQueryResponse.resultCode)
            && equals(this.resultDesc, homeQueryResponse.resultDesc) && equals(this.resultView,
            homeQueryResponse.resultView) && equals(this.avaliableArModelInfos, homeQueryResponse.avaliableArModelInfos)
            && equals(this.arCrowdAggregationInfos, homeQueryResponse.arCrowdAggregationInfos) && equals(this.visibleArModelInfos,
            homeQueryResponse.visibleArModelInfos) && equals(this.renderRightTop, homeQueryResponse.renderRightTop)
            && equals(this.renderLeftBottom, homeQueryResponse.renderLeftBottom) && equals(this.canReceiveRadius,
            homeQueryResponse.canReceiveRadius) && equals(this.guidePicId, homeQueryResponse.guidePicId);
    }

    /**
     * Sets the field for tag i and returns this for chaining. An unknown tag is ignored, and a
     * scalar or Location of the wrong type throws ClassCastException.
     */
    public final HomeQueryResponse fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                return this;
            case 2:
                this.resultCode = (String) obj;
                return this;
            case 3:
                this.resultDesc = (String) obj;
                return this;
            case 4:
                this.resultView = (String) obj;
                return this;
            case 5:
                // The cast is to a raw List, so elements of the wrong type are not detected here.
                // The list is passed through immutableCopyOf before it is stored, rather than
                // being kept as given.
                this.avaliableArModelInfos = immutableCopyOf((List) obj);
                return this;
            case 6:
                this.arCrowdAggregationInfos = immutableCopyOf((List) obj);
                return this;
            case 7:
                this.visibleArModelInfos = immutableCopyOf((List) obj);
                return this;
            case 8:
                this.renderRightTop = (Location) obj;
                return this;
            case 9:
                this.renderLeftBottom = (Location) obj;
                return this;
            case 10:
                this.canReceiveRadius = (Integer) obj;
                return this;
            case 11:
                this.guidePicId = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // As in the other messages, 0 means not yet computed, and a nonzero cached hash is
        // returned unchanged.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        Boolean bool = this.success;
        // Holds guidePicId's hash. It stays 0 when guidePicId is null.
        int i2 = 0;
        int hashCode = bool != null ? bool.hashCode() : 0;
        String str = this.resultCode;
        int hashCode2 = str != null ? str.hashCode() : 0;
        String str2 = this.resultDesc;
        int hashCode3 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.resultView;
        int hashCode4 = str3 != null ? str3.hashCode() : 0;
        List<ArModelInfo> list = this.avaliableArModelInfos;
        // A null list contributes 1, which equals the hash java.util.List defines for an empty
        // list, so a null list and an empty list hash alike.
        int hashCode5 = list != null ? list.hashCode() : 1;
        List<ArCrowdAggregationInfo> list2 = this.arCrowdAggregationInfos;
        int hashCode6 = list2 != null ? list2.hashCode() : 1;
        List<ArModelInfo> list3 = this.visibleArModelInfos;
        int hashCode7 = list3 != null ? list3.hashCode() : 1;
        Location location = this.renderRightTop;
        int hashCode8 = location != null ? location.hashCode() : 0;
        Location location2 = this.renderLeftBottom;
        int hashCode9 = location2 != null ? location2.hashCode() : 0;
        Integer num = this.canReceiveRadius;
        int hashCode10 = num != null ? num.hashCode() : 0;
        String str4 = this.guidePicId;
        if (str4 != null) {
            i2 = str4.hashCode();
        }
        // Folds the fields as h = h * 37 + fieldHash in tag order. Example with every field null:
        // the four leading scalars give 0, then the three lists step h through 1, 38 and 1407. The
        // last four fields multiply it to 52059, 1926183, 71268771 and 2636944527. That final
        // value wraps to -1658022769 as an int, so even an empty response gets a nonzero hash and
        // is cached.
        int i3 = ((hashCode10 + ((hashCode9 + ((hashCode8 + ((hashCode7 + ((hashCode6 + ((hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37))
            * 37) + i2;
        // Nothing in this class resets the cache, so every field should be filled before the
        // response is first hashed.
        this.hashCode = i3;
        return i3;
    }
}
