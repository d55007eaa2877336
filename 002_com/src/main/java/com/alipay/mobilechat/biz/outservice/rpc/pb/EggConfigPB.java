/*
 * Carries one egg configuration as a Wire protobuf message with nine public fields, each paired
 * with a TAG_ number from 1 to 9 and a DEFAULT_ constant. Callers fill it field by field through
 * fillTagValue, clone it with the copy constructor, and compare or hash it by value. equals and
 * hashCode walk the same nine fields in tag order. hashCode caches its result in the hashCode
 * field inherited from Message.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

/**
 * 彩蛋配置信息
 * 
 */
public final class EggConfigPB extends Message
{

    /**
     * 彩蛋编号
     */
    public static final String DEFAULT_EGGID = "";

    /**
     * fillTagValue switches on these TAG_ constants, so they must stay distinct; a duplicate value
     * would produce duplicate case labels, which Java rejects at compile time.
     */
    public static final int TAG_EGGID = 1;

    public String eggId;

    /**
     * 彩蛋名称
     */
    public static final String DEFAULT_EGGNAME = "";

    public static final int TAG_EGGNAME = 2;

    public String eggName;

    /**
     * 资源编号
     */
    public static final String DEFAULT_RESOURCEID = "";

    public static final int TAG_RESOURCEID = 3;

    public String resourceId;

    /**
     * 彩蛋生效时间
     */
    public static final Long DEFAULT_STARTTIME = 0L;

    public static final int TAG_STARTTIME = 4;

    /**
     * startTime and expireTime are boxed Longs, so they stay null until set. equals keeps null
     * distinct from 0L, although both add 0 to hashCode.
     */
    public Long startTime;

    /**
     * 彩蛋失效时间
     */
    public static final Long DEFAULT_EXPIRETIME = 0L;

    public static final int TAG_EXPIRETIME = 5;

    public Long expireTime;

    /**
     * 彩蛋标签
     */
    public static final String DEFAULT_TAG = "";

    public static final int TAG_TAG = 6;

    public String tag;

    /**
     * 彩蛋关键字
     */
    public static final String DEFAULT_KEYWORD = "";

    public static final int TAG_KEYWORD = 7;

    public String keyword;

    /**
     * 彩蛋类型
     */
    public static final String DEFAULT_TYPE = "";

    public static final int TAG_TYPE = 8;

    public String type;

    /**
     * 彩蛋跳转url
     */
    public static final String DEFAULT_URL = "";

    public static final int TAG_URL = 9;

    public String url;

    public EggConfigPB() {}

    /**
     * Assigns each of the nine field references from the source; String and Long are immutable, so
     * sharing them cannot leak later changes. A null source leaves every field null.
     */
    public EggConfigPB(EggConfigPB other)
    {
        super();
        if (other == null)
            return;
        this.eggId = other.eggId;
        this.eggName = other.eggName;
        this.resourceId = other.resourceId;
        this.startTime = other.startTime;
        this.expireTime = other.expireTime;
        this.tag = other.tag;
        this.keyword = other.keyword;
        this.type = other.type;
        this.url = other.url;
    }

    /**
     * Sets the one field that tag names and returns this so calls can chain. The parameter tag
     * shadows the field tag: the switch reads the parameter, and case TAG_TAG writes this.tag. A
     * null value clears the field, and a value of the wrong type throws ClassCastException.
     */
    public EggConfigPB fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
            case TAG_EGGID:
                this.eggId = (String) value;
                break;
            case TAG_EGGNAME:
                this.eggName = (String) value;
                break;
            case TAG_RESOURCEID:
                this.resourceId = (String) value;
                break;
            case TAG_STARTTIME:
                this.startTime = (Long) value;
                break;
            case TAG_EXPIRETIME:
                this.expireTime = (Long) value;
                break;
            case TAG_TAG:
                this.tag = (String) value;
                break;
            case TAG_KEYWORD:
                this.keyword = (String) value;
                break;
            case TAG_TYPE:
                this.type = (String) value;
                break;
            case TAG_URL:
                this.url = (String) value;
                break;
            // Tags outside 1 to 9 leave the object unchanged.
            default:
                break;
        }
        return this;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof EggConfigPB))
            return false;
        EggConfigPB other = (EggConfigPB) obj;
        // Message's equals helper is used per field, so two null fields count as equal. The class
        // is final, so the instanceof check lets only another EggConfigPB match.
        return equals(eggId, other.eggId)
                && equals(eggName, other.eggName)
                && equals(resourceId, other.resourceId)
                && equals(startTime, other.startTime)
                && equals(expireTime, other.expireTime)
                && equals(tag, other.tag)
                && equals(keyword, other.keyword)
                && equals(type, other.type)
                && equals(url, other.url);
    }

    @Override
    public int hashCode()
    {
        // A cached value of 0 means not yet computed, so a message whose fields all hash to 0,
        // such as one with every field null, recomputes on each call. Field assignments here do
        // not reset the cache, so fields set after the first call do not change the returned
        // value.
        int result = hashCode;
        if (result == 0)
        {
            result = eggId != null ? eggId.hashCode() : 0;
            result = result * 37 + (eggName != null ? eggName.hashCode() : 0);
            result = result * 37 + (resourceId != null ? resourceId.hashCode() : 0);
            // Example: with only startTime 5L and expireTime 9L set, result is 5 after this line
            // and 5 * 37 + 9 = 194 after the next. The four remaining steps then give 194 * 37^4 =
            // 363,587,234.
            result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
            result = result * 37 + (expireTime != null ? expireTime.hashCode() : 0);
            result = result * 37 + (tag != null ? tag.hashCode() : 0);
            result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
