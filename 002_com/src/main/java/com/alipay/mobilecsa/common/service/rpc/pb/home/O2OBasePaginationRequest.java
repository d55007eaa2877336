/*
 * Holds a paginated request's city id, two coordinates and a last-seen id as a Wire protobuf
 * message with public mutable fields. fillTagValue sets each field by its tag number, the copy
 * constructor clones another instance, and equals and hashCode use the same four fields in tag
 * order 1 to 4. hashCode caches a nonzero result in the inherited field, so set every field before
 * its first call.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OBasePaginationRequest extends Message
{
    public static final Double DEFAULT_X = Double.valueOf(0.0D);
    public static final Double DEFAULT_Y = Double.valueOf(0.0D);

    public static final String DEFAULT_CITYID = "";

    public static final String DEFAULT_LASTID = "";
    public static final int TAG_X = 2;
    public static final int TAG_Y = 3;

    public static final int TAG_CITYID = 1;
    public static final int TAG_LASTID = 4;
    /**
     * Fields start null; neither constructor applies the DEFAULT_ values.
     */
    public String cityId;
    public Double x;
    public Double y;
    public String lastId;

    public O2OBasePaginationRequest()
    {
    }

    /**
     * Copies references only, and a null request leaves every field null; the hash cache is not
     * copied, so the copy rehashes.
     */
    public O2OBasePaginationRequest(O2OBasePaginationRequest request)
    {
        super();
        if (request == null)
            return;
        this.cityId = request.cityId;
        this.x = request.x;
        this.y = request.y;
        this.lastId = request.lastId;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof O2OBasePaginationRequest))
            return false;
        O2OBasePaginationRequest other = (O2OBasePaginationRequest)o;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        return (equals(this.cityId, other.cityId)) && (equals(this.x, other.x)) && (equals(this.y, other.y)) && (equals(this.lastId, other.lastId));
    }

    public final O2OBasePaginationRequest fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        default:
            break;
        case 1:
            this.cityId = ((String)value);
            break;
        case 2:
            this.x = ((Double)value);
            break;
        case 3:
            this.y = ((Double)value);
            break;
        case 4:
            this.lastId = ((String)value);
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            int cityIdHash = 0;
            if (this.cityId != null)
                cityIdHash = this.cityId.hashCode();
            int afterCityId = cityIdHash * 37;
            int xHash = 0;
            if (this.x != null)
                xHash = this.x.hashCode();
            // Double.hashCode of 0.0 is 0, so a zero coordinate hashes like a null one, though
            // equals still tells them apart.
            int afterX = 37 * (xHash + afterCityId);
            int yHash = 0;
            if (this.y != null)
                yHash = this.y.hashCode();
            int afterY = 37 * (yHash + afterX);
            int lastIdHash = 0;
            if (this.lastId != null)
                lastIdHash = this.lastId.hashCode();
            result = afterY + lastIdHash;
            this.hashCode = result;
        }
        return result;
    }
}
