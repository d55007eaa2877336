/*
 * Result of a link-card call: a success flag, a numeric result code with its description, and the
 * template code and data for the card. Fields are filled by tag number through fillTagValue or
 * copied by the copy constructor. equals and hashCode cover all five fields in tag order, and the
 * hash is cached on first use.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class LinkCardResult extends Message
{

    /**
     * 是否处理成功
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final int TAG_SUCCESS = 1;

    /**
     * A boxed Boolean, so an absent flag stays null rather than false; check for null before
     * unboxing it.
     */
    public Boolean success;

    public static final Integer DEFAULT_RESULTCODE = 0;

    public static final int TAG_RESULTCODE = 2;

    public Integer resultCode;

    public static final String DEFAULT_RESULTDESC = "";

    public static final int TAG_RESULTDESC = 3;

    public String resultDesc;

    /**
     * 模板编号
     */
    public static final String DEFAULT_TEMPLATECODE = "";

    public static final int TAG_TEMPLATECODE = 4;

    public String templateCode;

    /**
     * 对应模板参数
     */
    public static final String DEFAULT_TEMPLATEDATA = "";

    public static final int TAG_TEMPLATEDATA = 5;

    public String templateData;

    public LinkCardResult()
    {
    }

    public LinkCardResult(LinkCardResult other)
    {
        super();
        if (other == null) return;
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
        this.templateCode = other.templateCode;
        this.templateData = other.templateData;
    }

    /**
     * Tags 1 to 5 map to success, resultCode, resultDesc, templateCode and templateData, and any
     * other tag is ignored. The value must already have the field's boxed type, or the cast throws
     * ClassCastException.
     */
    public LinkCardResult fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case TAG_SUCCESS:
            this.success = (Boolean) value;
            break;
        case TAG_RESULTCODE:
            this.resultCode = (Integer) value;
            break;
        case TAG_RESULTDESC:
            this.resultDesc = (String) value;
            break;
        case TAG_TEMPLATECODE:
            this.templateCode = (String) value;
            break;
        case TAG_TEMPLATEDATA:
            this.templateData = (String) value;
            break;
        default:
            break;
        }
        return this;
    }

    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof LinkCardResult)) return false;
        LinkCardResult other = (LinkCardResult) obj;
        return equals(this.success, other.success)
            && equals(this.resultCode, other.resultCode)
            && equals(this.resultDesc, other.resultDesc)
            && equals(this.templateCode, other.templateCode)
            && equals(this.templateData, other.templateData);
    }

    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Boolean.hashCode gives 1231 for true and 1237 for false. Example: success true with
            // every other field null gives 1231 * 37^4 = 2,307,092,191, which wraps in int
            // arithmetic to -1,987,875,105. The wrap is harmless because equal messages still get
            // equal hashes.
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.templateCode != null ? this.templateCode.hashCode() : 0);
            result = result * 37 + (this.templateData != null ? this.templateData.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
