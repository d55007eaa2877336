/*
 * Holds a Wire protobuf request message with ten optional fields: strings, two INT32 counts and
 * one boolean flag. Values are filled by tag through fillTagValue or copied from another request.
 * The equals and hashCode methods compare all ten fields in tag order. DEFAULT_ISFROMMSG is
 * assigned in the static block at the end of the class instead of inline.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SimplePassListReq extends Message
{
    public static final String DEFAULT_TIMESTATUS = "";
    /**
     * The defaults are not applied by the constructors, so each field stays null until it is set.
     */
    public static final Integer DEFAULT_ROWSIZE = Integer.valueOf(0);
    public static final String DEFAULT_UPDATEFLAG = "";
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    /**
     * This constant has no initializer here and receives false in the static block below.
     */
    public static final Boolean DEFAULT_ISFROMMSG;
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_EXTPARAM = "";
    public static final String DEFAULT_CITYADCODE = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final int TAG_TIMESTATUS = 1;
    public static final int TAG_ROWSIZE = 2;
    public static final int TAG_UPDATEFLAG = 3;
    public static final int TAG_PAGESIZE = 4;
    public static final int TAG_ISFROMMSG = 5;
    public static final int TAG_LONGITUDE = 6;
    public static final int TAG_LATITUDE = 7;
    public static final int TAG_EXTPARAM = 8;
    public static final int TAG_CITYADCODE = 9;
    public static final int TAG_DTLOGMONITOR = 10;
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public String timeStatus;
    /**
     * Boxed as Integer so that an unset value (null) can be told apart from 0.
     */
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public Integer rowSize;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public String updateFlag;
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public Integer pageSize;
    @ProtoField(tag=5, type=Message.Datatype.BOOL)
    public Boolean isFromMsg;
    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public String longitude;
    @ProtoField(tag=7, type=Message.Datatype.STRING)
    public String latitude;
    @ProtoField(tag=8, type=Message.Datatype.STRING)
    public String extParam;
    @ProtoField(tag=9, type=Message.Datatype.STRING)
    public String cityAdCode;
    @ProtoField(tag=10, type=Message.Datatype.STRING)
    public String dtLogMonitor;

    public SimplePassListReq()
    {
    }

    /**
     * A null source leaves all ten fields null. Otherwise every reference, including the boxed
     * Integer and Boolean values, is shared with the source.
     */
    public SimplePassListReq(SimplePassListReq req)
    {
        super();
        if (req == null)
            return;
        this.timeStatus = req.timeStatus;
        this.rowSize = req.rowSize;
        this.updateFlag = req.updateFlag;
        this.pageSize = req.pageSize;
        this.isFromMsg = req.isFromMsg;
        this.longitude = req.longitude;
        this.latitude = req.latitude;
        this.extParam = req.extParam;
        this.cityAdCode = req.cityAdCode;
        this.dtLogMonitor = req.dtLogMonitor;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof SimplePassListReq))
            return false;
        SimplePassListReq other = (SimplePassListReq)o;
        // A null rowSize and a rowSize of 0 are unequal here, even though both add 0 to hashCode.
        return equals(this.timeStatus, other.timeStatus) && equals(this.rowSize, other.rowSize) && equals(this.updateFlag, other.updateFlag) && equals(this.pageSize, other.pageSize) && equals(this.isFromMsg, other.isFromMsg) && equals(this.longitude, other.longitude) && equals(this.latitude, other.latitude) && equals(this.extParam, other.extParam) && equals(this.cityAdCode, other.cityAdCode) && equals(this.dtLogMonitor, other.dtLogMonitor);
    }

    /**
     * Tags 2 and 4 need an Integer and tag 5 needs a Boolean. Passing, say, a Long for tag 2
     * throws ClassCastException. Tags above 10 are ignored, and the method returns this.
     */
    public final SimplePassListReq fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.timeStatus = ((String)value);
            break;
        case 2:
            this.rowSize = ((Integer)value);
            break;
        case 3:
            this.updateFlag = ((String)value);
            break;
        case 4:
            this.pageSize = ((Integer)value);
            break;
        case 5:
            this.isFromMsg = ((Boolean)value);
            break;
        case 6:
            this.longitude = ((String)value);
            break;
        case 7:
            this.latitude = ((String)value);
            break;
        case 8:
            this.extParam = ((String)value);
            break;
        case 9:
            this.cityAdCode = ((String)value);
            break;
        case 10:
            this.dtLogMonitor = ((String)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The result is cached in the base-class field and is not reset when fields change later.
        // A Boolean contributes 1237 for false and 1231 for true. So a request with only isFromMsg
        // set to false hashes to 1237*37^5 after int wraparound, and an all-null request hashes to
        // 0 and is recomputed on every call.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.timeStatus != null ? this.timeStatus.hashCode() : 0;
            result = result * 37 + (this.rowSize != null ? this.rowSize.hashCode() : 0);
            result = result * 37 + (this.updateFlag != null ? this.updateFlag.hashCode() : 0);
            result = result * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
            result = result * 37 + (this.isFromMsg != null ? this.isFromMsg.hashCode() : 0);
            result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
            result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
            result = result * 37 + (this.extParam != null ? this.extParam.hashCode() : 0);
            result = result * 37 + (this.cityAdCode != null ? this.cityAdCode.hashCode() : 0);
            result = result * 37 + (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * This block runs once when the class is initialized. It sets the default flag to false, after
     * the field initializers above it.
     */
    static
    {
        DEFAULT_ISFROMMSG = Boolean.valueOf(false);
    }
}
