/*
 * Carries the client's active-report request as a Wire message: 22 optional fields describing the
 * app, device, network and screen, each bound to a tag from 1 to 22. A decoder fills it through
 * fillTagValue one tag at a time, and the copy constructor, equals and hashCode all walk the
 * fields in tag order, channels first and systemType last. The nested extInfos map is a
 * MapStringString whose entries are EntryStringString pairs. The DEFAULT_ constants are not
 * assigned by any constructor, so an unset field stays null here.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.Message;

public final class ReportActiveReqPB extends Message
{
    /**
     * Defaults for absent fields: most are empty, but appType is "client", clientType is "phone",
     * both screen sizes are 0 and systemType is IPHONE. Readers must apply them themselves,
     * because the fields start as null.
     */
    public static final String DEFAULT_ACCESSPOINT = "";
    public static final String DEFAULT_APPTYPE = "client";
    public static final String DEFAULT_AWID = "";
    public static final String DEFAULT_CARRIER = "";
    public static final String DEFAULT_CHANNELS = "";
    public static final String DEFAULT_CLIENTPOSTION = "";
    public static final String DEFAULT_CLIENTTYPE = "phone";
    public static final String DEFAULT_DEVICETOKEN = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_MOBILEBRAND = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final Long DEFAULT_SCREENHIGH = Long.valueOf(0L);
    public static final String DEFAULT_SCREENSIZE = "";
    public static final Long DEFAULT_SCREENWIDTH = Long.valueOf(0L);
    public static final String DEFAULT_SOURCEID = "";
    public static final SystemType DEFAULT_SYSTEMTYPE = SystemType.IPHONE;
    public static final String DEFAULT_SYSTEMVERSION = "";
    public static final String DEFAULT_USERAGENT = "";
    /**
     * Tag numbers are the wire field numbers that fillTagValue switches on; they must stay in step
     * with its cases.
     */
    public static final int TAG_ACCESSPOINT = 7;
    public static final int TAG_APPTYPE = 11;
    public static final int TAG_AWID = 12;
    public static final int TAG_CARRIER = 18;
    public static final int TAG_CHANNELS = 1;
    public static final int TAG_CLIENTPOSTION = 9;
    public static final int TAG_CLIENTTYPE = 8;
    public static final int TAG_DEVICETOKEN = 13;
    public static final int TAG_EXTINFOS = 19;
    public static final int TAG_IMEI = 15;
    public static final int TAG_IMSI = 16;
    public static final int TAG_MOBILEBRAND = 5;
    public static final int TAG_MOBILEMODEL = 6;
    public static final int TAG_PRODUCTID = 2;
    public static final int TAG_PRODUCTVERSION = 3;
    public static final int TAG_SCREENHIGH = 21;
    public static final int TAG_SCREENSIZE = 17;
    public static final int TAG_SCREENWIDTH = 20;
    public static final int TAG_SOURCEID = 14;
    public static final int TAG_SYSTEMTYPE = 22;
    public static final int TAG_SYSTEMVERSION = 10;
    public static final int TAG_USERAGENT = 4;

    public String accessPoint;

    public String appType;

    public String awid;

    public String carrier;

    public String channels;

    public String clientPostion;

    public String clientType;

    public String deviceToken;

    /**
     * Free-form extra key/value data, kept as a nested message instead of a plain string.
     */
    public MapStringString extInfos;

    public String imei;

    public String imsi;

    public String mobileBrand;

    public String mobileModel;

    public String productID;

    public String productVersion;

    /**
     * Screen dimensions are boxed Longs, so null means "not sent" and is distinct from the default
     * 0.
     */
    public Long screenHigh;

    public String screenSize;

    public Long screenWidth;

    public String sourceId;

    /**
     * The one enum-typed field, tag 22; it is compared and hashed through the enum constant
     * itself.
     */
    public SystemType systemType;

    public String systemVersion;

    public String userAgent;

    public ReportActiveReqPB()
    {
    }

    /**
     * Makes a shallow copy: a null source leaves every field null, and the strings, Longs, enum
     * and the extInfos map are shared by reference, not duplicated.
     */
    public ReportActiveReqPB(ReportActiveReqPB message)
    {
        super();
        if (message == null)
            return;
        this.channels = message.channels;
        this.productID = message.productID;
        this.productVersion = message.productVersion;
        this.userAgent = message.userAgent;
        this.mobileBrand = message.mobileBrand;
        this.mobileModel = message.mobileModel;
        this.accessPoint = message.accessPoint;
        this.clientType = message.clientType;
        this.clientPostion = message.clientPostion;
        this.systemVersion = message.systemVersion;
        this.appType = message.appType;
        this.awid = message.awid;
        this.deviceToken = message.deviceToken;
        this.sourceId = message.sourceId;
        this.imei = message.imei;
        this.imsi = message.imsi;
        this.screenSize = message.screenSize;
        this.carrier = message.carrier;
        // The copy and the source share this MapStringString instance, so mutating its entries
        // field shows through both.
        this.extInfos = message.extInfos;
        this.screenWidth = message.screenWidth;
        this.screenHigh = message.screenHigh;
        this.systemType = message.systemType;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object == this)
            return true;
        if (!(object instanceof ReportActiveReqPB))
            return false;
        ReportActiveReqPB other = (ReportActiveReqPB)object;
        // Compares all 22 fields with the null-safe helper from Message, stopping at the first
        // mismatch; two nulls count as equal, so an empty message equals another empty one.
        return (equals(this.channels, other.channels)) && (equals(this.productID, other.productID)) && (equals(this.productVersion, other.productVersion)) && (equals(this.userAgent, other.userAgent)) && (equals(this.mobileBrand, other.mobileBrand)) && (equals(this.mobileModel, other.mobileModel)) && (equals(this.accessPoint, other.accessPoint)) && (equals(this.clientType, other.clientType)) && (equals(this.clientPostion, other.clientPostion)) && (equals(this.systemVersion, other.systemVersion)) && (equals(this.appType, other.appType)) && (equals(this.awid, other.awid)) && (equals(this.deviceToken, other.deviceToken)) && (equals(this.sourceId, other.sourceId)) && (equals(this.imei, other.imei)) && (equals(this.imsi, other.imsi)) && (equals(this.screenSize, other.screenSize)) && (equals(this.carrier, other.carrier)) && (equals(this.extInfos, other.extInfos)) && (equals(this.screenWidth, other.screenWidth)) && (equals(this.screenHigh, other.screenHigh)) && (equals(this.systemType, other.systemType));
    }

    /**
     * Decoder entry point: sets the field whose tag matches and returns this for chaining. Unknown
     * tags fall through to the default branch and are dropped without error.
     */
    public final ReportActiveReqPB fillTagValue(int tag, Object fieldValue)
    {
        switch (tag)
        {
        case 1:
            this.channels = ((String)fieldValue);
            break;
        case 2:
            this.productID = ((String)fieldValue);
            break;
        case 3:
            this.productVersion = ((String)fieldValue);
            break;
        case 4:
            this.userAgent = ((String)fieldValue);
            break;
        case 5:
            this.mobileBrand = ((String)fieldValue);
            break;
        case 6:
            this.mobileModel = ((String)fieldValue);
            break;
        case 7:
            this.accessPoint = ((String)fieldValue);
            break;
        case 8:
            this.clientType = ((String)fieldValue);
            break;
        case 9:
            this.clientPostion = ((String)fieldValue);
            break;
        case 10:
            this.systemVersion = ((String)fieldValue);
            break;
        case 11:
            this.appType = ((String)fieldValue);
            break;
        case 12:
            this.awid = ((String)fieldValue);
            break;
        case 13:
            this.deviceToken = ((String)fieldValue);
            break;
        case 14:
            this.sourceId = ((String)fieldValue);
            break;
        case 15:
            this.imei = ((String)fieldValue);
            break;
        case 16:
            this.imsi = ((String)fieldValue);
            break;
        case 17:
            this.screenSize = ((String)fieldValue);
            break;
        case 18:
            this.carrier = ((String)fieldValue);
            break;
        // Tag 19 must hold a MapStringString, not a java.util.Map, or the cast fails.
        case 19:
            this.extInfos = ((MapStringString)fieldValue);
            break;
        // Tags 20 and 21 expect Long values; an Integer here would throw ClassCastException.
        case 20:
            this.screenWidth = ((Long)fieldValue);
            break;
        case 21:
            this.screenHigh = ((Long)fieldValue);
            break;
        // Tag 22 expects a SystemType constant rather than its numeric wire value.
        case 22:
            this.systemType = ((SystemType)fieldValue);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The hash is cached in the Message field hashCode with 0 meaning "not computed". Nothing
        // here clears it, so fields changed after the first call are not reflected, and a message
        // with every field null hashes to 0 and is recomputed on each call.
        int result = this.hashCode;
        if (result == 0)
        {
            // Each step adds the next field's hash to the running result and multiplies by 37, in
            // tag order, with int overflow wrapping silently. With only channels = "a" set, the
            // first step gives 97*37 = 3589, and the next 20 steps keep multiplying by 37.
            result = (this.channels != null ? this.channels.hashCode() : 0) * 37;
            result = ((this.productID != null ? this.productID.hashCode() : 0) + result) * 37;
            result = ((this.productVersion != null ? this.productVersion.hashCode() : 0) + result) * 37;
            result = ((this.userAgent != null ? this.userAgent.hashCode() : 0) + result) * 37;
            result = ((this.mobileBrand != null ? this.mobileBrand.hashCode() : 0) + result) * 37;
            result = ((this.mobileModel != null ? this.mobileModel.hashCode() : 0) + result) * 37;
            result = ((this.accessPoint != null ? this.accessPoint.hashCode() : 0) + result) * 37;
            result = ((this.clientType != null ? this.clientType.hashCode() : 0) + result) * 37;
            result = ((this.clientPostion != null ? this.clientPostion.hashCode() : 0) + result) * 37;
            result = ((this.systemVersion != null ? this.systemVersion.hashCode() : 0) + result) * 37;
            result = ((this.appType != null ? this.appType.hashCode() : 0) + result) * 37;
            result = ((this.awid != null ? this.awid.hashCode() : 0) + result) * 37;
            result = ((this.deviceToken != null ? this.deviceToken.hashCode() : 0) + result) * 37;
            result = ((this.sourceId != null ? this.sourceId.hashCode() : 0) + result) * 37;
            result = ((this.imei != null ? this.imei.hashCode() : 0) + result) * 37;
            result = ((this.imsi != null ? this.imsi.hashCode() : 0) + result) * 37;
            result = ((this.screenSize != null ? this.screenSize.hashCode() : 0) + result) * 37;
            result = ((this.carrier != null ? this.carrier.hashCode() : 0) + result) * 37;
            result = ((this.extInfos != null ? this.extInfos.hashCode() : 0) + result) * 37;
            result = ((this.screenWidth != null ? this.screenWidth.hashCode() : 0) + result) * 37;
            result = ((this.screenHigh != null ? this.screenHigh.hashCode() : 0) + result) * 37;
            // The last field, systemType, is added without a final multiply.
            result = result + (this.systemType != null ? this.systemType.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
