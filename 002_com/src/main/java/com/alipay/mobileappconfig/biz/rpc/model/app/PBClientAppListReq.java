/*
 * Request message for the app-list query queryClientAppByPb, holding platform, a pre-release flag,
 * screen width, stage and app-upgrade version lists, and location fields. Fields are filled in one
 * of three ways: set directly, taken from another instance through the constructor, or set one at
 * a time through fillTagValue, which maps the numeric tags 1 to 9 onto fields. equals and hashCode
 * both cover the same nine fields. hashCode caches its result in the inherited hashCode field, so
 * all fields should be set before the object is first hashed.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 该类是一个序列化对象,字段按照PB规范来定义好
 */
public final class PBClientAppListReq extends Message {

    public static final String DEFAULT_PLATFORM = "";
    ;
    public static final Boolean DEFAULT_PRE = false;
    public static final Integer DEFAULT_WIDTH = 0;
    public static final List DEFAULT_STAGELIST = Collections.emptyList();
    public static final List DEFAULT_APPUPGRADELIST = Collections.emptyList();
    public static final String DEFAULT_POSITION = "";
    ;
    public static final String DEFAULT_COUNTRY = "";
    ;
    public static final String DEFAULT_PROVINCE = "";
    ;
    public static final String DEFAULT_CITY = "";
    ;


    public String                    platform;      // 平台

    public Boolean                   pre;           // 是否为预发布 (true:预发布 false:正式发布)

    public Integer                   width;         // 屏幕宽度

    public List                stageList;     // 模块版本信息list

    public List                appUpgradeList;// 应用版本信息list

    public String                    position;      // 位置标签

    public String                    country;       // 国家

    public String                    province;      // 省份

    public String                    city;          // 城市


    public PBClientAppListReq() {
    }

    /**
     * Builds a request from another instance. The two lists go through Message.copyOf and the
     * other fields are assigned as they are. A null argument leaves every field null.
     */
    public PBClientAppListReq(PBClientAppListReq builder) {
        super();
        if (builder != null) {
            this.platform = builder.platform;
            this.pre = builder.pre;
            this.width = builder.width;
            this.stageList = Message.copyOf(builder.stageList);
            this.appUpgradeList = Message.copyOf(builder.appUpgradeList);
            this.position = builder.position;
            this.country = builder.country;
            this.province = builder.province;
            this.city = builder.city;
        }

    }

    /**
     * Sets the one field that matches the tag and returns this, so calls can be chained. Any tag
     * outside 1 to 9 falls to default and changes nothing. A value of the wrong type for its tag
     * throws ClassCastException at the cast.
     */
    public final PBClientAppListReq fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_PLATFORM:
                this.platform = (String) value;
                break;
            case TAG_PRE:
                this.pre = (Boolean) value;
                break;
            case TAG_WIDTH:
                this.width = (Integer) value;
                break;
            case TAG_STAGELIST:
                // The two list tags pass through Message.immutableCopyOf; the other tags store the
                // value as it comes.
                this.stageList = Message.immutableCopyOf((List) value);
                break;
            case TAG_APPUPGRADELIST:
                this.appUpgradeList = Message.immutableCopyOf((List) value);
                break;
            case TAG_POSITION:
                this.position = (String) value;
                break;
            case TAG_COUNTRY:
                this.country = (String) value;
                break;
            case TAG_PROVINCE:
                this.province = (String) value;
                break;
            case TAG_CITY:
                this.city = (String) value;
                break;
            default:
        }
        return this;
    }

    /**
     * Matches only the same object, or another PBClientAppListReq whose nine fields are all
     * pairwise equal under the inherited equals helper. The cached hash plays no part in the
     * comparison.
     */
    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBClientAppListReq)) {
            return false;
        }
        final PBClientAppListReq that = (PBClientAppListReq) other;
        return equals(this.platform, that.platform) &&
               equals(this.pre, that.pre) &&
               equals(this.width, that.width) &&
               equals(this.stageList, that.stageList) &&
               equals(this.appUpgradeList, that.appUpgradeList) &&
               equals(this.position, that.position) &&
               equals(this.country, that.country) &&
               equals(this.province, that.province) &&
               equals(this.city, that.city);
    }

    /**
     * Builds the hash by folding each field into the running total with the multiplier 37. A null
     * scalar adds 0, while a null list adds 1. For example, an all-null request goes 0, 0, 0, then
     * 1 for stageList, 38 for appUpgradeList, then 1406, 52022, 1924814 and finally 71218118. A
     * result of 0 is not remembered, so it is recomputed on every call. Fields changed after a
     * nonzero hash has been cached do not update it.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.platform != null ? this.platform.hashCode() : 0;
            hashCode = hashCode * 37 + (this.pre != null ? this.pre.hashCode() : 0);
            hashCode = hashCode * 37 + (this.width != null ? this.width.hashCode() : 0);
            hashCode = hashCode * 37 + (this.stageList != null ? this.stageList.hashCode() : 1);
            hashCode =
                hashCode * 37 +
                        (this.appUpgradeList != null ? this.appUpgradeList.hashCode() : 1);
            hashCode = hashCode * 37 + (this.position != null ? this.position.hashCode() : 0);
            hashCode = hashCode * 37 + (this.country != null ? this.country.hashCode() : 0);
            hashCode = hashCode * 37 + (this.province != null ? this.province.hashCode() : 0);
            hashCode = hashCode * 37 + (this.city != null ? this.city.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Tag numbers are local to this message: stage list is 4 here but 3 in PBClientAppListRes.
     */
    public static final int TAG_PLATFORM = 1;
    public static final int TAG_PRE = 2;
    public static final int TAG_WIDTH = 3;
    public static final int TAG_STAGELIST = 4;
    public static final int TAG_APPUPGRADELIST = 5;
    public static final int TAG_POSITION = 6;
    public static final int TAG_COUNTRY = 7;
    public static final int TAG_PROVINCE = 8;
    public static final int TAG_CITY = 9;
}
