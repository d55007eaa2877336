/*
 * Requests the home page for a city and a coordinate pair, along with a menu digest string, as a
 * Wire protobuf message. Tags 1 to 4 map to cityId, x, y and menuMd5. fillTagValue fills them
 * during decoding, the copy constructor clones them, and equals and hashCode compare them in that
 * order, with the hash cached once nonzero.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OHomePageRequest extends Message
{
    public static final Double DEFAULT_X = Double.valueOf(0.0D);
    public static final Double DEFAULT_Y = Double.valueOf(0.0D);

    public static final String DEFAULT_CITYID = "";

    public static final String DEFAULT_MENUMD5 = "";
    public static final int TAG_X = 2;
    public static final int TAG_Y = 3;

    public static final int TAG_CITYID = 1;
    public static final int TAG_MENUMD5 = 4;
    public String cityId;
    /**
     * x and y are boxed, so null means unset and is distinct from 0.0.
     */
    public Double x;
    public Double y;
    public String menuMd5;

    public O2OHomePageRequest()
    {
    }

    public O2OHomePageRequest(O2OHomePageRequest request)
    {
        super();
        if (request == null)
            return;
        this.cityId = request.cityId;
        this.x = request.x;
        this.y = request.y;
        this.menuMd5 = request.menuMd5;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof O2OHomePageRequest))
            return false;
        O2OHomePageRequest other = (O2OHomePageRequest)o;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        return (equals(this.cityId, other.cityId)) && (equals(this.x, other.x)) && (equals(this.y, other.y)) && (equals(this.menuMd5, other.menuMd5));
    }

    /**
     * A value of the wrong boxed type, such as a Float for tag 2, throws ClassCastException;
     * unknown tags are ignored.
     */
    public final O2OHomePageRequest fillTagValue(int tag, Object value)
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
            this.menuMd5 = ((String)value);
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
            int afterX = 37 * (xHash + afterCityId);
            int yHash = 0;
            if (this.y != null)
                yHash = this.y.hashCode();
            int afterY = 37 * (yHash + afterX);
            int menuMd5Hash = 0;
            if (this.menuMd5 != null)
                menuMd5Hash = this.menuMd5.hashCode();
            // Example with only cityId "a" (hash 97): 97*37 = 3589, then 37*3589 = 132793, then
            // 37*132793 = 4913341, and adding 0 for menuMd5 leaves 4913341.
            result = afterY + menuMd5Hash;
            this.hashCode = result;
        }
        return result;
    }
}
