/*
 * Models a card-information request as a Wire protobuf message with five string fields: passId,
 * longitude, latitude, specificScene and modelVersion, tagged 1 to 5. Coordinates are held as
 * text, not numbers. The copy constructor, equals and hashCode follow tag order, so longitude
 * comes before latitude. fillTagValue sets one field per call, and the hash is cached in the
 * inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class CardInfoRequest extends Message
{
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_MODELVERSION = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_SPECIFICSCENE = "";
    /**
     * Latitude is tag 3 and longitude is tag 2. These must stay in step with the case labels in
     * fillTagValue.
     */
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_MODELVERSION = 5;
    public static final int TAG_PASSID = 1;
    public static final int TAG_SPECIFICSCENE = 4;
    public String latitude;
    public String longitude;
    public String modelVersion;
    public String passId;
    public String specificScene;

    public CardInfoRequest()
    {
    }

    public CardInfoRequest(CardInfoRequest cardinforequest)
    {
        super();
        // A null source leaves every field null. Otherwise the five string references are copied
        // across in tag order.
        if(cardinforequest != null)
        {
            passId = cardinforequest.passId;
            longitude = cardinforequest.longitude;
            latitude = cardinforequest.latitude;
            specificScene = cardinforequest.specificScene;
            modelVersion = cardinforequest.modelVersion;
        }
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof CardInfoRequest))
            return false;
        CardInfoRequest cardinforequest = (CardInfoRequest)obj;
        return equals(passId, cardinforequest.passId) && equals(longitude, cardinforequest.longitude) && equals(latitude, cardinforequest.latitude) && equals(specificScene, cardinforequest.specificScene) && equals(modelVersion, cardinforequest.modelVersion);
    }

    /**
     * Every case casts to String, so a numeric coordinate passed as a Double throws
     * ClassCastException. Any tag outside 1 to 5 is ignored.
     */
    public final CardInfoRequest fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        default:
            return this;

        case 1: // '\001'
            passId = (String)value;
            break;

        case 2: // '\002'
            longitude = (String)value;
            break;

        case 3: // '\003'
            latitude = (String)value;
            break;

        case 4: // '\004'
            specificScene = (String)value;
            break;

        case 5: // '\005'
            modelVersion = (String)value;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int passIdHash;
            int longitudeHash;
            int latitudeHash;
            int specificSceneHash;
            int modelVersionHash = 0;
            if(passId != null)
                passIdHash = passId.hashCode();
            else
                passIdHash = 0;
            if(longitude != null)
                longitudeHash = longitude.hashCode();
            else
                longitudeHash = 0;
            if(latitude != null)
                latitudeHash = latitude.hashCode();
            else
                latitudeHash = 0;
            if(specificScene != null)
                specificSceneHash = specificScene.hashCode();
            else
                specificSceneHash = 0;
            if(modelVersion != null)
                modelVersionHash = modelVersion.hashCode();
            // Because coordinates are strings, "1.0" and "1.00" hash differently. Only passId "a"
            // gives 97 * 37^4 = 181793617, and only modelVersion "a" gives 97.
            result = (((passIdHash * 37 + longitudeHash) * 37 + latitudeHash) * 37 + specificSceneHash) * 37 + modelVersionHash;
            hashCode = result;
        }
        return result;
    }
}
