/*
 * Holds a home page reply as a Wire message with a success flag, result code, description,
 * city-open flag, two lists, a city, a shop recommendation and a jump address. Fields are set one
 * at a time through fillTagValue, keyed by the TAG_ numbers, or all at once by the constructor
 * copying another instance. equals and hashCode cover every field. hashCode keeps its result in
 * the inherited hashCode field, so all fields should be filled before the first hashCode call.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.alipay.ap.apshopcenter.common.service.rpc.model.CityPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.ShopRecommendationPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class HomePageResponsePB extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_DESC = "";

    public static final Boolean DEFAULT_CITYOPEN = false;

    public static final List DEFAULT_NAVIGATIONS = Collections.emptyList();

    public static final List DEFAULT_ADSPACES = Collections.emptyList();

    public static final String DEFAULT_ACTIVITYJUMPADDRESS = "";

    /**
     * fillTagValue uses these numbers to pick a field; the nine fields take 1 to 9 in declaration
     * order.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_CITYOPEN = 4;
    public static final int TAG_NAVIGATIONS = 5;
    public static final int TAG_CITY = 6;
    public static final int TAG_ADSPACES = 7;
    public static final int TAG_SHOPRECOMMENDATION = 8;
    public static final int TAG_ACTIVITYJUMPADDRESS = 9;

    public Boolean success;

    public String resultCode;

    public String desc;

    public Boolean cityOpen;

    public List navigations;

    public CityPB city;

    public List adSpaces;

    public ShopRecommendationPB shopRecommendation;

    public String activityJumpAddress;

    public HomePageResponsePB() {
    }

    /**
     * Copies every field from the given instance; a null argument leaves all fields null. List
     * fields pass through copyOf, while city, shopRecommendation and the scalars are assigned
     * directly, so the nested messages are shared by reference with the source.
     */
    public HomePageResponsePB(HomePageResponsePB builder) {
        super();
        if (builder == null)
            return;
        success = builder.success;
        resultCode = builder.resultCode;
        desc = builder.desc;
        cityOpen = builder.cityOpen;
        navigations = copyOf(builder.navigations);
        city = builder.city;
        adSpaces = copyOf(builder.adSpaces);
        shopRecommendation = builder.shopRecommendation;
        activityJumpAddress = builder.activityJumpAddress;
    }

    /**
     * Stores value in the field chosen by tag and returns this, so calls can be chained. An
     * unknown tag is ignored, and a value of the wrong type throws ClassCastException at the cast.
     */
    public final HomePageResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_DESC:
                desc = (String) value;
                break;
            case TAG_CITYOPEN:
                cityOpen = (Boolean) value;
                break;
            case TAG_NAVIGATIONS:
                // Lists are stored through immutableCopyOf rather than as passed; the scalar and
                // message cases store the value itself.
                navigations = immutableCopyOf((List) value);
                break;
            case TAG_CITY:
                city = (CityPB) value;
                break;
            case TAG_ADSPACES:
                adSpaces = immutableCopyOf((List) value);
                break;
            case TAG_SHOPRECOMMENDATION:
                shopRecommendation = (ShopRecommendationPB) value;
                break;
            case TAG_ACTIVITYJUMPADDRESS:
                activityJumpAddress = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instance check fails for null and for any other type; since the class is final, no
        // subclass can reach the field comparison.
        if (obj == this)
            return true;
        if (!(obj instanceof HomePageResponsePB))
            return false;
        HomePageResponsePB o = (HomePageResponsePB) obj;
        return equals(success, o.success) && equals(resultCode, o.resultCode)
                && equals(desc, o.desc) && equals(cityOpen, o.cityOpen)
                && equals(navigations, o.navigations) && equals(city, o.city)
                && equals(adSpaces, o.adSpaces)
                && equals(shopRecommendation, o.shopRecommendation)
                && equals(activityJumpAddress, o.activityJumpAddress);
    }

    @Override
    public final int hashCode() {
        // A cached value of zero means not yet computed, so a message whose hash really is zero
        // recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (cityOpen != null ? cityOpen.hashCode() : 0);
            // A null list adds 1 instead of 0, the same as the hashCode of an empty
            // java.util.List, so null and empty lists hash alike. For an all-null message the
            // running value goes 0, 0, 0, 0, 1, 37, 1370, 50690 and ends at 1875530.
            result = result * 37 + (navigations != null ? navigations.hashCode() : 1);
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + (adSpaces != null ? adSpaces.hashCode() : 1);
            result = result * 37
                    + (shopRecommendation != null ? shopRecommendation.hashCode() : 0);
            result = result * 37 + (activityJumpAddress != null ? activityJumpAddress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
