/*
 * Holds one shop entry as a Wire protobuf message, with seven public fields each paired to a wire
 * tag and a DEFAULT_ constant. Fields are set one tag at a time by fillTagValue or copied
 * wholesale by the copy constructor, and equals and hashCode both cover all seven. No DEFAULT_
 * constant is assigned to a field in this class, so an unset field stays null.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AvailableShopInfo extends Message {

    public static final String DEFAULT_SHOPNAME = "";
    public static final String DEFAULT_SHOPID = "";
    public static final List DEFAULT_PHONE = Collections.emptyList();
    public static final String DEFAULT_ADDRESS = "";
    public static final Double DEFAULT_LONGITUDE = 0.0;
    public static final Double DEFAULT_LATITUDE = 0.0;
    public static final String DEFAULT_DISTANCE = "";

    /**
     * These numbers must match the literal case labels in fillTagValue.
     */
    public static final int TAG_SHOPNAME = 1;
    public static final int TAG_SHOPID = 2;
    public static final int TAG_PHONE = 3;
    public static final int TAG_ADDRESS = 4;
    public static final int TAG_LONGITUDE = 5;
    public static final int TAG_LATITUDE = 6;
    public static final int TAG_DISTANCE = 7;

    public String shopName;
    public String shopId;
    public List phone;
    public String address;
    public Double longitude;
    public Double latitude;
    public String distance;

    public AvailableShopInfo() {
    }

    /**
     * A null source leaves every field null; phone goes through the inherited copyOf while the
     * other fields are assigned directly.
     */
    public AvailableShopInfo(AvailableShopInfo builder) {
        
    	super();
    	
        if (builder == null)
        	return;
        
        shopName = builder.shopName;
        shopId = builder.shopId;
        phone = copyOf(builder.phone);
        address = builder.address;
        longitude = builder.longitude;
        latitude = builder.latitude;
        distance = builder.distance;
    }

    @Override
    public final boolean equals(Object other) {
    	
        if (other == this) 
        	return true;
        
        if (!(other instanceof AvailableShopInfo)) 
        	return false;
        
        AvailableShopInfo o = ((AvailableShopInfo) other);
        // Compares all seven fields pairwise with the inherited two-argument equals; the class is
        // final, so the instanceof check cannot admit a subclass.
        return equals(shopName, o.shopName) 
        	&& equals(shopId, o.shopId)
            && equals(phone, o.phone)
            && equals(address, o.address)
            && equals(longitude, o.longitude) 
            && equals(latitude, o.latitude)
            && equals(distance, o.distance);
    }

    /**
     * Sets the field for one wire tag and returns this so calls can chain; unknown tags are
     * ignored, and a value of the wrong type for a known tag throws ClassCastException.
     */
    public final AvailableShopInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                shopName = (String) value;
                break;
            case 2:
                shopId = (String) value;
                break;
            case 3:
                phone = immutableCopyOf((List) value);
                break;
            case 4:
                address = (String) value;
                break;
            case 5:
                longitude = (Double) value;
                break;
            case 6:
                latitude = (Double) value;
                break;
            case 7:
                distance = (String) value;
                break;
            default:
            	break;
        }
        
        return this;
    }

    @Override
    public final int hashCode() {
    	
        // The hash is cached in the inherited hashCode field with 0 meaning not yet computed, so a
        // hash that truly comes to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
        	
        	int j0 = (shopName == null) ? 0 : shopName.hashCode();
        	
            result = j0 * 37;
            j0 = (shopId == null) ? 0 : shopId.hashCode();
            
            result = (result + j0) * 37;
            // A null phone list contributes 1 while null scalars contribute 0, so with every field
            // null the result is 37 to the fourth power, 1874161.
            j0 = (phone == null) ? 1 : phone.hashCode();
            
            result = (result + j0) * 37;
            j0 = (address == null) ? 0 : address.hashCode();
            
            result = (result + j0) * 37;
            j0 = (longitude == null) ? 0 : longitude.hashCode();
            
            result = (result + j0) * 37;
            j0 = (latitude == null) ? 0 : latitude.hashCode();
            
            result = (result + j0) * 37;
            j0 = (distance == null) ? 0 : distance.hashCode();
            
            hashCode = result = result + j0;
        }
        
        return result;
    }
}
