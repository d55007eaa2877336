/*
 * Holds a Wire protobuf message made of eight optional string fields. The copy constructor and
 * fillTagValue fill them, and equals and hashCode compare the same eight values. Any added field
 * must therefore appear in the tag constants, the copy constructor, fillTagValue, equals and
 * hashCode together.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RedMindInfo extends Message
{
    /**
     * The DEFAULT_ constants are not assigned by either constructor, so unset fields stay null.
     */
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_LOGOTEXT = "";
    public static final String DEFAULT_SECONDLOGOTEXT = "";
    public static final String DEFAULT_VALIDTEXT = "";
    public static final String DEFAULT_BGCOLORE = "";
    public static final String DEFAULT_PASSDETAILURL = "";
    public static final String DEFAULT_USELIMITE = "";
    public static final int TAG_PASSID = 1;
    public static final int TAG_LOGO = 2;
    public static final int TAG_LOGOTEXT = 3;
    public static final int TAG_SECONDLOGOTEXT = 4;
    public static final int TAG_VALIDTEXT = 5;
    public static final int TAG_BGCOLORE = 6;
    public static final int TAG_PASSDETAILURL = 7;
    public static final int TAG_USELIMITE = 8;
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String passId;
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public String logo;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public String logoText;
    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public String secondLogoText;
    @ProtoField(tag=5, type=Message.Datatype.STRING)
    public String validText;
    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public String bgColore;
    @ProtoField(tag=7, type=Message.Datatype.STRING)
    public String passDetailUrl;
    @ProtoField(tag=8, type=Message.Datatype.STRING)
    public String useLimite;

    public RedMindInfo()
    {
    }

    /**
     * A null source gives an instance whose eight fields are all null. Otherwise each string
     * reference is copied as is.
     */
    public RedMindInfo(RedMindInfo info)
    {
        super();
        if (info == null)
            return;
        this.passId = info.passId;
        this.logo = info.logo;
        this.logoText = info.logoText;
        this.secondLogoText = info.secondLogoText;
        this.validText = info.validText;
        this.bgColore = info.bgColore;
        this.passDetailUrl = info.passDetailUrl;
        this.useLimite = info.useLimite;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof RedMindInfo))
            return false;
        RedMindInfo other = (RedMindInfo)o;
        // The check stops at the first field that differs. Field order affects only speed, not the
        // result.
        return equals(this.passId, other.passId) && equals(this.logo, other.logo) && equals(this.logoText, other.logoText) && equals(this.secondLogoText, other.secondLogoText) && equals(this.validText, other.validText) && equals(this.bgColore, other.bgColore) && equals(this.passDetailUrl, other.passDetailUrl) && equals(this.useLimite, other.useLimite);
    }

    /**
     * Every tag expects a String, and a non-String value throws ClassCastException. Tags outside 1
     * to 8 are skipped silently. The method returns this so a decoder can chain calls.
     */
    public final RedMindInfo fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.passId = ((String)value);
            break;
        case 2:
            this.logo = ((String)value);
            break;
        case 3:
            this.logoText = ((String)value);
            break;
        case 4:
            this.secondLogoText = ((String)value);
            break;
        case 5:
            this.validText = ((String)value);
            break;
        case 6:
            this.bgColore = ((String)value);
            break;
        case 7:
            this.passDetailUrl = ((String)value);
            break;
        case 8:
            this.useLimite = ((String)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The value is cached in the inherited hashCode field and is not reset when fields change
        // later. An all-null instance sums to 0, so its hash is recomputed on every call. Each
        // field's hash is multiplied by 37 once for every field after it, with int overflow
        // wrapping.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.passId != null ? this.passId.hashCode() : 0;
            result = result * 37 + (this.logo != null ? this.logo.hashCode() : 0);
            result = result * 37 + (this.logoText != null ? this.logoText.hashCode() : 0);
            result = result * 37 + (this.secondLogoText != null ? this.secondLogoText.hashCode() : 0);
            result = result * 37 + (this.validText != null ? this.validText.hashCode() : 0);
            result = result * 37 + (this.bgColore != null ? this.bgColore.hashCode() : 0);
            result = result * 37 + (this.passDetailUrl != null ? this.passDetailUrl.hashCode() : 0);
            result = result * 37 + (this.useLimite != null ? this.useLimite.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
