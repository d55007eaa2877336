/*
 * Serializable shop summary listed in search results, with contact, rating, price, image and
 * comment counts, service and promotion lists, and coordinates.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oShopInfo implements Serializable
{
    /**
     * Lies outside every valid latitude (-90..90) and longitude (-180..180), so it can mark a
     * position as unknown; ShopDetailPageRequest starts its coordinates at this value.
     */
    public static final double   INVALID_COORDINATE = -360.0;

    private static final long    serialVersionUID   = -154495633602858247L;

    /**
     * Declared fallback score; nothing in this class applies it, so shopScore still starts at 0.0.
     */
    public static final double   DEFAULT_SCORE      = 3.0;

    public int                   titleBgColor;

    public O2oNavigationCardInfo navigationCardInfo;

    public String                shopId;

    public String                id;                

    public String                shopLogoUrl;

    public String                shopName;

    public String                shopLabel;

    public String                shopSlogan;

    public String                address;

    public String                shopDistrict;

    public String                shopDescription;

    public String                distance;

    public double                shopScore;

    public List<String>          telephoneNumbers;

    public String                businessHour;

    public String                averagePrice;

    public String                shopUrl;

    public int                   totalImages;

    public int                   commentCount;

    public List<O2oShopServiceData>   shopServices;

    public List<O2oPromotion>    promotions;

    /**
     * Default to 0.0, not INVALID_COORDINATE, when never assigned.
     */
    public double                latitude;

    public double                longitude;

    public String                title;

    public int                   index;
    
    public String groupId;
}
