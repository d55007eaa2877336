/*
 * Carries an image reference, an image ratio and a link as a Wire protobuf message, with tags 1 to
 * 3. The ratio is a boxed Double and the other two fields are strings. The copy constructor and
 * fillTagValue set the fields, while equals and hashCode read them in tag order and cache the
 * hash.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class BannerView extends Message
{
    public static final String DEFAULT_IMG = "";
    public static final Double DEFAULT_IMGRATIO = Double.valueOf(0.0D);
    public static final String DEFAULT_URL = "";
    public static final int TAG_IMG = 1;
    public static final int TAG_IMGRATIO = 2;
    public static final int TAG_URL = 3;
    public String img;
    public Double imgRatio;
    public String url;

    public BannerView()
    {
    }

    public BannerView(BannerView bannerview)
    {
        super();
        if(bannerview != null)
        {
            img = bannerview.img;
            imgRatio = bannerview.imgRatio;
            url = bannerview.url;
        }
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof BannerView))
            return false;
        BannerView bannerview = (BannerView)obj;
        return equals(img, bannerview.img) && equals(imgRatio, bannerview.imgRatio) && equals(url, bannerview.url);
    }

    /**
     * Tag 2 requires a Double. An Integer or Float value throws ClassCastException, even though it
     * is numeric.
     */
    public final BannerView fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        default:
            return this;

        case 1: // '\001'
            img = (String)value;
            break;

        case 2: // '\002'
            imgRatio = (Double)value;
            break;

        case 3: // '\003'
            url = (String)value;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int imgHash;
            int imgRatioHash;
            int urlHash = 0;
            if(img != null)
                imgHash = img.hashCode();
            else
                imgHash = 0;
            // Double.valueOf(0.0).hashCode() is 0, so an imgRatio of 0.0 contributes the same 0 as
            // a null ratio.
            if(imgRatio != null)
                imgRatioHash = imgRatio.hashCode();
            else
                imgRatioHash = 0;
            if(url != null)
                urlHash = url.hashCode();
            // Example: img null, imgRatio 0.0, url "a" gives (0 * 37 + 0) * 37 + 97 = 97.
            result = (imgHash * 37 + imgRatioHash) * 37 + urlHash;
            hashCode = result;
        }
        return result;
    }
}
