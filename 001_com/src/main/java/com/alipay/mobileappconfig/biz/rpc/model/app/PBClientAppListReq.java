/*
 * A protobuf request message built on Wire's Message that asks for the client's app list. It
 * carries supported stage IDs, cached app versions, platform, location, a preload flag and a
 * width. fillTagValue stores each decoded value under its tag number. The copy constructor, equals
 * and hashCode all walk the same nine fields in tag order 1 to 9. The TAG_ constants bind each
 * field to its ProtoField tag, so renumbering one changes the wire format.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBClientAppListReq extends Message {

    public static final List<String> DEFAULT_STAGELIST = Collections.emptyList();

    public static final List<PBClientAppVersion> DEFAULT_APPUPGRADELIST = Collections.emptyList();

    /**
     * 客户端当前支持的阶段ID列表
     */
    @ProtoField(tag = TAG_STAGELIST, label = Message.Label.REPEATED, type = Message.Datatype.STRING)

    public List<String> stageList;

    /**
     * 客户端当前缓存的应用列表
     */
    @ProtoField(tag = TAG_APPUPGRADELIST, label = Message.Label.REPEATED)

    public List<PBClientAppVersion> appUpgradeList;
    /**
     * Neither constructor assigns these defaults, so every field of a new instance starts null,
     * including pre and width.
     */
    public static final String DEFAULT_POSITION = "";
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_CITY = "";
    public static final Boolean DEFAULT_PRE = false;
    public static final Integer DEFAULT_WIDTH = 0;
    /**
     * 客户端当前所在的地址信息
     */
    @ProtoField(tag = TAG_POSITION, type = Message.Datatype.STRING)

    public String position;

    /**
     * 客户端平台信息
     */
    @ProtoField(tag = TAG_PLATFORM, type = Message.Datatype.STRING)

    public String platform;

    /**
     * 客户端所在的国家
     */
    @ProtoField(tag = TAG_COUNTRY, type = Message.Datatype.STRING)

    public String country;

    /**
     * 客户端所在的省
     */
    @ProtoField(tag = TAG_PROVINCE, type = Message.Datatype.STRING)

    public String province;

    /**
     * 客户端所在的市
     */
    @ProtoField(tag = TAG_CITY, type = Message.Datatype.STRING)

    public String city;

    /**
     * 是否预加载的应用列表
     */
    @ProtoField(tag = TAG_PRE, type = Message.Datatype.BOOL)

    public Boolean pre;

    /**
     * 宽度
     */
    @ProtoField(tag = TAG_WIDTH, type = Message.Datatype.INT32)

    public Integer width;

    public PBClientAppListReq() {
        super();
    }

    /**
     * A null builder leaves an all-null message and does not throw. The two lists go through
     * copyOf. The strings, the Boolean and the Integer are assigned directly, which shares nothing
     * mutable because those types are immutable.
     */
    public PBClientAppListReq(PBClientAppListReq builder) {
        super();
        if (builder == null) {

            return;
        }
        this.platform = builder.platform;

        this.pre = builder.pre;

        this.width = builder.width;

        this.stageList = copyOf(builder.stageList);

        this.appUpgradeList = copyOf(builder.appUpgradeList);

        this.position = builder.position;

        this.country = builder.country;

        this.province = builder.province;

        this.city = builder.city;

    }

    /**
     * Identical references are equal at once. Otherwise the other object must be a
     * PBClientAppListReq, and all nine fields must then match through Message's equals helper;
     * evaluation stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof PBClientAppListReq)) {
            return false;
        }

        PBClientAppListReq o2 = ((PBClientAppListReq) o);
        return (equals(platform, o2.platform) && equals(pre, o2.pre) && equals(width, o2.width)
            && equals(stageList, o2.stageList) && equals(appUpgradeList, o2.appUpgradeList)
            && equals(position, o2.position) && equals(country, o2.country)
            && equals(province, o2.province) && equals(city, o2.city));

    }

    /**
     * Stores the value in the field whose tag matches and returns this so calls can chain. An
     * unknown tag falls through the switch and is ignored. A value of the wrong type for a known
     * tag throws ClassCastException at the cast.
     */
    public final PBClientAppListReq fillTagValue(int tag, Object value) {

        switch (tag) {

            case TAG_STAGELIST:
                stageList = immutableCopyOf((List) value);
                break;

            case TAG_APPUPGRADELIST:
                appUpgradeList = immutableCopyOf((List) value);
                break;

            case TAG_POSITION:
                position = (String) value;
                break;

            case TAG_PLATFORM:
                platform = (String) value;
                break;

            case TAG_COUNTRY:
                country = (String) value;
                break;

            case TAG_PROVINCE:
                province = (String) value;
                break;

            case TAG_CITY:
                city = (String) value;
                break;

            case TAG_PRE:
                pre = (Boolean) value;
                break;

            case TAG_WIDTH:
                width = (Integer) value;
                break;

        }
        return this;
    }

    @Override
    public final int hashCode() {

        // Zero marks the hash as not yet computed, so it is built and stored only when the cached
        // value is 0. A nonzero cache is returned as is, even if fields changed after it was
        // stored.
        int result = hashCode;
        if (result == 0) {

            // Each field folds in as result*37 plus its hash; a null scalar adds 0 and a null list
            // adds 1. For an all-null request, platform, pre and width leave 0, stageList gives 1,
            // and appUpgradeList gives 1*37+1 = 38. Position then gives 1406, country 52022,
            // province 1924814 and city 71218118.
            result = (platform != null ? platform.hashCode() : 0);

            result = result * 37 + (pre != null ? pre.hashCode() : 0);

            result = result * 37 + (width != null ? width.hashCode() : 0);

            result = result * 37 + (stageList != null ? stageList.hashCode() : 1);

            result = result * 37 + (appUpgradeList != null ? appUpgradeList.hashCode() : 1);

            result = result * 37 + (position != null ? position.hashCode() : 0);

            result = result * 37 + (country != null ? country.hashCode() : 0);

            result = result * 37 + (province != null ? province.hashCode() : 0);

            result = result * 37 + (city != null ? city.hashCode() : 0);

            hashCode = result;
        }

        return result;
    }

    /**
     * Tag numbers follow the wire format, not the order in which the fields are declared: platform
     * is 1, pre 2, width 3, and the two lists 4 and 5.
     */
    public static final int TAG_STAGELIST = 4;
    public static final int TAG_APPUPGRADELIST = 5;
    public static final int TAG_POSITION = 6;
    public static final int TAG_PLATFORM = 1;
    public static final int TAG_COUNTRY = 7;
    public static final int TAG_PROVINCE = 8;
    public static final int TAG_CITY = 9;
    public static final int TAG_PRE = 2;
    public static final int TAG_WIDTH = 3;
}
