/*
 * Carries a write-off request as a Wire protobuf message with six nullable string fields: pass,
 * partner and share-user identifiers, a serial number, and a location as longitude and latitude
 * strings. Values come in through the copy constructor or through fillTagValue, which maps tags 1
 * to 6 in declaration order. equals and hashCode cover all six fields, and the hash is cached once
 * computed.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class WriteOffReq extends Message
{
    /**
     * fillTagValue uses these numbers as literals, so a change here must be mirrored in its
     * switch.
     */
    public static final int TAG_PASSID = 1;
    public static final int TAG_PARTNERID = 2;
    public static final int TAG_SERIALNUMBER = 3;
    public static final int TAG_LONGITUDE = 4;
    public static final int TAG_LATITUDE = 5;
    public static final int TAG_SHAREUSERID = 6;

    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_PARTNERID = "";
    public static final String DEFAULT_SERIALNUMBER = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_SHAREUSERID = "";

    public String passId;

    public String partnerId;

    public String serialNumber;

    public String longitude;

    public String latitude;

    public String shareUserId;

    public WriteOffReq()
    {
    }

    public WriteOffReq(WriteOffReq builder)
    {
        super();
        // A null source leaves all six fields null.
        if (builder != null)
        {
            this.passId = builder.passId;
            this.partnerId = builder.partnerId;
            this.serialNumber = builder.serialNumber;
            this.longitude = builder.longitude;
            this.latitude = builder.latitude;
            this.shareUserId = builder.shareUserId;
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof WriteOffReq))
            return false;
        WriteOffReq element = (WriteOffReq)other;
        return (equals(this.passId, element.passId)) && 
            (equals(this.partnerId, element.partnerId)) && 
            (equals(this.serialNumber, element.serialNumber)) && 
            (equals(this.longitude, element.longitude)) && 
            (equals(this.latitude, element.latitude)) && 
            (equals(this.shareUserId, element.shareUserId));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Worked example: passId "a" (hash 97) with the rest null gives 3589, 132793, 4913341 and
        // 181793617, then 6726363829 wraps to -1863570763, and the null shareUserId adds 0. A
        // result of exactly 0 looks the same as an uncached hash and is recomputed on each call.
        if (i == 0)
        {
            i = (this.passId != null ? this.passId.hashCode() : 0) * 37;
            i = (i + (this.partnerId != null ? this.partnerId.hashCode() : 0)) * 37;
            i = (i + (this.serialNumber != null ? this.serialNumber.hashCode() : 0)) * 37;
            i = (i + (this.longitude != null ? this.longitude.hashCode() : 0)) * 37;
            i = (i + (this.latitude != null ? this.latitude.hashCode() : 0)) * 37;
            i += (this.shareUserId != null ? this.shareUserId.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Tags other than 1 to 6 are ignored. A non-String value throws ClassCastException, and null
     * clears the field. Returns this for chaining.
     */
    public final WriteOffReq fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
            case 1:
              this.passId = ((String)value);
              break;
            case 2:
              this.partnerId = ((String)value);
              break;
            case 3:
              this.serialNumber = ((String)value);
              break;
            case 4:
              this.longitude = ((String)value);
              break;
            case 5:
              this.latitude = ((String)value);
              break;
            case 6:
              this.shareUserId = ((String)value);
        }
        return this;
    }
}
