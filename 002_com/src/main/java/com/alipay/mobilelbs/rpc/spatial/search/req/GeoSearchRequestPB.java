/*
 * Carries the parameters of a geographic place search as a Wire message with sixteen public,
 * nullable fields: an app key, a latitude/longitude point, keywords, city, radius, paging values,
 * type and sort filters, signature and output options, accuracy and a client scene. Fields are set
 * directly, copied by the copy constructor, or set one at a time by fillTagValue using tag numbers
 * 1 to 16. equals compares every field. hashCode combines them into a value cached in the
 * inherited hashCode field, so all fields should be set before the request is hashed or placed in
 * a hash-based collection.
 */
package com.alipay.mobilelbs.rpc.spatial.search.req;

import com.squareup.wire.Message;

public final class GeoSearchRequestPB extends Message
{

    /**
     * The static block gives the numeric defaults zero values, except DEFAULT_CLIENTSCENE, which
     * is 1. Constructors never copy any default into the fields, so a new request has every field
     * null.
     */
    public static final String DEFAULT_APPKEY = "";
    public static final Double DEFAULT_LATITUDE;
    public static final Double DEFAULT_LONGITUDE;
    public static final String DEFAULT_KEYWORDS = "";
    public static final String DEFAULT_CITY = "";
    public static final Integer DEFAULT_RADIUS;
    public static final Integer DEFAULT_PAGE;
    public static final String DEFAULT_TYPES = "";
    public static final String DEFAULT_SORTRULE = "";
    public static final Integer DEFAULT_OFFSET;
    public static final String DEFAULT_EXTENSIONS = "";
    public static final String DEFAULT_SIG = "";
    public static final String DEFAULT_OUTPUT = "";
    public static final String DEFAULT_CALLBACK = "";
    public static final Float DEFAULT_ACCURACY;
    public static final Integer DEFAULT_CLIENTSCENE;
    /**
     * Each tag constant equals the case label that fillTagValue uses for the same field, so the
     * two must be kept in step.
     */
    public static final int TAG_APPKEY = 1;
    public static final int TAG_LATITUDE = 2;
    public static final int TAG_LONGITUDE = 3;
    public static final int TAG_KEYWORDS = 4;
    public static final int TAG_CITY = 5;
    public static final int TAG_RADIUS = 6;
    public static final int TAG_PAGE = 7;
    public static final int TAG_TYPES = 8;
    public static final int TAG_SORTRULE = 9;
    public static final int TAG_OFFSET = 10;
    public static final int TAG_EXTENSIONS = 11;
    public static final int TAG_SIG = 12;
    public static final int TAG_OUTPUT = 13;
    public static final int TAG_CALLBACK = 14;
    public static final int TAG_ACCURACY = 15;
    public static final int TAG_CLIENTSCENE = 16;
    public String appKey;
    public Double latitude;
    public Double longitude;
    public String keywords;
    public String city;
    public Integer radius;
    public Integer page;
    public String types;
    public String sortrule;
    public Integer offset;
    public String extensions;
    public String sig;
    public String output;
    public String callback;
    public Float accuracy;
    public Integer clientScene;

    public GeoSearchRequestPB()
    {
    }

    /**
     * Copies references field by field. All field types here are strings or boxed numbers, so the
     * copy and the original can be changed independently by reassigning fields. A null argument
     * gives a request with every field null.
     */
    public GeoSearchRequestPB(GeoSearchRequestPB other)
    {
        super();
        if(other != null)
        {
            appKey = other.appKey;
            latitude = other.latitude;
            longitude = other.longitude;
            keywords = other.keywords;
            city = other.city;
            radius = other.radius;
            page = other.page;
            types = other.types;
            sortrule = other.sortrule;
            offset = other.offset;
            extensions = other.extensions;
            sig = other.sig;
            output = other.output;
            callback = other.callback;
            accuracy = other.accuracy;
            clientScene = other.clientScene;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Returns true at once for the same instance. Otherwise the argument must be a
        // GeoSearchRequestPB whose sixteen fields all match, checked in tag order and stopping at
        // the first mismatch.
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof GeoSearchRequestPB))
                flag = false;
            else
            {
                GeoSearchRequestPB other = (GeoSearchRequestPB)obj;
                if(!equals(appKey, other.appKey) || !equals(latitude, other.latitude) || !equals(longitude, other.longitude) || !equals(keywords, other.keywords) || !equals(city, other.city) || !equals(radius, other.radius) || !equals(page, other.page) || !equals(types, other.types) || !equals(sortrule, other.sortrule) || !equals(offset, other.offset) || !equals(extensions, other.extensions) || !equals(sig, other.sig) || !equals(output, other.output) || !equals(callback, other.callback) || !equals(accuracy, other.accuracy) || !equals(clientScene, other.clientScene))
                    flag = false;
            }
        }
        return flag;
    }

    /**
     * Maps a tag number to its field. Tags outside 1 to 16 are ignored. A value whose runtime type
     * does not match the field, such as a Double for radius, throws ClassCastException, and a null
     * value clears the field. Returns this so several tags can be filled in a chain.
     */
    public final GeoSearchRequestPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 1:
            appKey = (String)obj;
            break;

        case 2:
            latitude = (Double)obj;
            break;

        case 3:
            longitude = (Double)obj;
            break;

        case 4:
            keywords = (String)obj;
            break;

        case 5:
            city = (String)obj;
            break;

        case 6:
            radius = (Integer)obj;
            break;

        case 7:
            page = (Integer)obj;
            break;

        case 8:
            types = (String)obj;
            break;

        case 9:
            sortrule = (String)obj;
            break;

        case 10:
            offset = (Integer)obj;
            break;

        case 11:
            extensions = (String)obj;
            break;

        case 12:
            sig = (String)obj;
            break;

        case 13:
            output = (String)obj;
            break;

        case 14:
            callback = (String)obj;
            break;

        case 15:
            accuracy = (Float)obj;
            break;

        case 16:
            clientScene = (Integer)obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // A stored zero means not computed. Any nonzero result is kept and returned on later calls
        // without reading the fields again, while a request whose fields combine to zero
        // recomputes every time.
        int i = hashCode;
        if(i == 0)
        {
            int j;
            int i1;
            if(appKey != null)
                i1 = appKey.hashCode();
            else
                i1 = 0;
            if(latitude != null)
                j = latitude.hashCode();
            else
                j = 0;
            // Field hashes are accumulated in tag order, and the running total is multiplied by 37
            // before each next field is added. The two locals j and i1 swap roles as accumulator
            // and current field hash from step to step.
            j = (j + i1 * 37) * 37;
            if(longitude != null)
                i1 = longitude.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            if(keywords != null)
                j = keywords.hashCode();
            else
                j = 0;
            // Here the keywords hash goes into j and the total into i1, the reverse of the
            // neighbouring steps. The arithmetic is the same (field plus running total, times 37).
            i1 = (j + i1) * 37;
            if(city != null)
                j = city.hashCode();
            else
                j = 0;
            j = (j + i1) * 37;
            if(radius != null)
                i1 = radius.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            if(page != null)
                j = page.hashCode();
            else
                j = 0;
            j = (j + i1) * 37;
            if(types != null)
                i1 = types.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            if(sortrule != null)
                j = sortrule.hashCode();
            else
                j = 0;
            j = (j + i1) * 37;
            if(offset != null)
                i1 = offset.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            if(extensions != null)
                j = extensions.hashCode();
            else
                j = 0;
            j = (j + i1) * 37;
            if(sig != null)
                i1 = sig.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            if(output != null)
                j = output.hashCode();
            else
                j = 0;
            j = (j + i1) * 37;
            if(callback != null)
                i1 = callback.hashCode();
            else
                i1 = 0;
            i1 = (i1 + j) * 37;
            if(accuracy != null)
                j = accuracy.hashCode();
            else
                j = 0;
            j = (j + i1) * 37;
            // clientScene is added last without a multiply, so it has weight 1. With only
            // clientScene set to 5, the hash is 5. With only accuracy set, hashing to h, it is
            // 37·h. With only callback set, hashing to c, it is 1369·c.
            int k = 0;
            if(clientScene != null)
                k = clientScene.hashCode();
            i1 = k + j;
            hashCode = i1;
            i = i1;
        }
        return i;
    }

    static 
    {
        DEFAULT_LATITUDE = Double.valueOf(0.0D);
        DEFAULT_LONGITUDE = Double.valueOf(0.0D);
        DEFAULT_RADIUS = Integer.valueOf(0);
        DEFAULT_PAGE = Integer.valueOf(0);
        DEFAULT_OFFSET = Integer.valueOf(0);
        DEFAULT_ACCURACY = Float.valueOf(0.0F);
        // clientScene is the only default that is not zero.
        DEFAULT_CLIENTSCENE = Integer.valueOf(1);
    }
}
