/*
 * Carries the parameters of a pass-list request as a Wire protobuf message: ten nullable fields,
 * mostly strings, with two Integer sizes and one Boolean flag, and the location held as longitude
 * and latitude strings. Values come in through the copy constructor or through fillTagValue, which
 * maps tags 1 to 10 onto the fields in declaration order. equals and hashCode cover all ten
 * fields, and the hash is cached after its first computation.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class SimplePassListReq extends Message
{
    /**
     * The switch in fillTagValue uses literal numbers, so these constants must be kept equal to
     * its cases by hand.
     */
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

    public static final String DEFAULT_TIMESTATUS = "";
    /**
     * The constructors shown don't apply these defaults, so rowSize and pageSize stay null until
     * set, and unboxing them without a check throws NullPointerException.
     */
    public static final Integer DEFAULT_ROWSIZE = Integer.valueOf(0);
    public static final String DEFAULT_UPDATEFLAG = "";
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    public static final Boolean DEFAULT_ISFROMMSG = Boolean.valueOf(false);
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_EXTPARAM = "";
    public static final String DEFAULT_CITYADCODE = "";
    public static final String DEFAULT_DTLOGMONITOR = "";

    public String timeStatus;

    public Integer rowSize;

    public String updateFlag;

    public Integer pageSize;

    public Boolean isFromMsg;

    public String longitude;

    public String latitude;

    public String extParam;

    public String cityAdCode;

    public String dtLogMonitor;

    public SimplePassListReq()
    {
    }

    public SimplePassListReq(SimplePassListReq builder)
    {
        super();
        // A null source yields an all-null request; otherwise each reference is shared with the
        // source.
        if (builder != null)
        {
            this.timeStatus = builder.timeStatus;
            this.rowSize = builder.rowSize;
            this.updateFlag = builder.updateFlag;
            this.pageSize = builder.pageSize;
            this.isFromMsg = builder.isFromMsg;
            this.longitude = builder.longitude;
            this.latitude = builder.latitude;
            this.extParam = builder.extParam;
            this.cityAdCode = builder.cityAdCode;
            this.dtLogMonitor = builder.dtLogMonitor;
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof SimplePassListReq))
            return false;
        SimplePassListReq element = (SimplePassListReq)other;
        // Fields are compared in declaration order, and the && chain stops at the first mismatch.
        return (equals(this.timeStatus, element.timeStatus)) && 
            (equals(this.rowSize, element.rowSize)) && 
            (equals(this.updateFlag, element.updateFlag)) && 
            (equals(this.pageSize, element.pageSize)) && 
            (equals(this.isFromMsg, element.isFromMsg)) && 
            (equals(this.longitude, element.longitude)) && 
            (equals(this.latitude, element.latitude)) && 
            (equals(this.extParam, element.extParam)) && 
            (equals(this.cityAdCode, element.cityAdCode)) && 
            (equals(this.dtLogMonitor, element.dtLogMonitor));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero also serves as the not-yet-computed marker, so a hash that really comes out as 0 is
        // recomputed on every call. Each step adds one field's hash and multiplies by 37, wrapping
        // on int overflow. dtLogMonitor is added last without the multiply, so with every other
        // field null the result is just its String hash. Fields set after the first call leave the
        // cached value unchanged.
        if (i == 0)
        {
            i = (this.timeStatus != null ? this.timeStatus.hashCode() : 0) * 37;
            i = (i + (this.rowSize != null ? this.rowSize.hashCode() : 0)) * 37;
            i = (i + (this.updateFlag != null ? this.updateFlag.hashCode() : 0)) * 37;
            i = (i + (this.pageSize != null ? this.pageSize.hashCode() : 0)) * 37;
            i = (i + (this.isFromMsg != null ? this.isFromMsg.hashCode() : 0)) * 37;
            i = (i + (this.longitude != null ? this.longitude.hashCode() : 0)) * 37;
            i = (i + (this.latitude != null ? this.latitude.hashCode() : 0)) * 37;
            i = (i + (this.extParam != null ? this.extParam.hashCode() : 0)) * 37;
            i = (i + (this.cityAdCode != null ? this.cityAdCode.hashCode() : 0)) * 37;
            i += (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Tags outside 1 to 10 fall through and change nothing. A value of the wrong type throws
     * ClassCastException, while null passes the cast and clears the field. Returns this for
     * chaining.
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
        }
        return this;
    }
}
