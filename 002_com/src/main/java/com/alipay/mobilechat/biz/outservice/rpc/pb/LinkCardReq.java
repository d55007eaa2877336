/*
 * Request for a link card that holds the link address and its template parameters as two tagged
 * strings. fillTagValue fills it by tag, and equals and hashCode compare both strings in tag
 * order.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

/**
 * 链接卡片的入参
 * 
 */
public final class LinkCardReq extends Message
{

    /**
     * 链接地址
     */
    public static final String DEFAULT_LINK = "";

    public static final int TAG_LINK = 1;

    public String link;

    /**
     * 对应模板参数
     */
    public static final String DEFAULT_TEMPLATEDATA = "";

    public static final int TAG_TEMPLATEDATA = 2;

    public String templateData;

    public LinkCardReq()
    {
    }

    /**
     * Copies both string references; a null source leaves both fields null.
     */
    public LinkCardReq(LinkCardReq other)
    {
        super();
        if (other == null) return;
        this.link = other.link;
        this.templateData = other.templateData;
    }

    /**
     * Assigns link for tag 1 or templateData for tag 2 and returns this. Other tags change
     * nothing, and a non-String value throws ClassCastException.
     */
    public LinkCardReq fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case TAG_LINK:
            this.link = (String) value;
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
        if (!(obj instanceof LinkCardReq)) return false;
        LinkCardReq other = (LinkCardReq) obj;
        return equals(this.link, other.link)
            && equals(this.templateData, other.templateData);
    }

    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Example: link "a" with templateData null yields 97 * 37 + 0 = 3589, which is then
            // stored in hashCode.
            result = this.link != null ? this.link.hashCode() : 0;
            result = result * 37 + (this.templateData != null ? this.templateData.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
