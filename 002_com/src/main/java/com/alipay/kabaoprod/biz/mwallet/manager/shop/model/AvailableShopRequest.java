/*
 * Carries a paged shop query with an optional template id and coordinates as a Wire protobuf
 * message, built like AvailableShopInfo: tag by tag through fillTagValue or wholesale through the
 * copy constructor. The DEFAULT_ values, page 1 and size 20, are not applied anywhere in this
 * class, so a field left unset stays null.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop.model;

import com.squareup.wire.Message;

public final class AvailableShopRequest extends Message {

    public static final Integer DEFAULT_CURRENTPAGE = 1;
    public static final Integer DEFAULT_PAGESIZE = 20;
    public static final String DEFAULT_TEMPLATEID = "";
    public static final Double DEFAULT_LONGITUDE = 0.0;
    public static final Double DEFAULT_LATITUDE = 0.0;

    public static final int TAG_CURRENTPAGE = 1;
    public static final int TAG_PAGESIZE = 2;
    public static final int TAG_TEMPLATEID = 3;
    public static final int TAG_LONGITUDE = 4;
    public static final int TAG_LATITUDE = 5;

    public Integer currentPage;
    public Integer pageSize;
    public String templateId;
    public Double longitude;
    public Double latitude;

    public AvailableShopRequest() {
    }

    /**
     * A null source leaves all five fields null; every field is an immutable Integer, String or
     * Double, so plain assignment is used throughout.
     */
    public AvailableShopRequest(AvailableShopRequest builder) {

    	super();
    	
        if (builder == null)
        	return;

        currentPage = builder.currentPage;
        pageSize = builder.pageSize;
        templateId = builder.templateId;
        longitude = builder.longitude;
        latitude = builder.latitude;
    }

    @Override
    public final boolean equals(Object other) {
    	
        if (other == this) 
        	return true;
        
        if (!(other instanceof AvailableShopRequest)) 
        	return false;
        
        AvailableShopRequest o = ((AvailableShopRequest) other);
        return equals(currentPage, o.currentPage) 
        	&& equals(pageSize, o.pageSize)
            && equals(templateId, o.templateId)
            && equals(longitude, o.longitude) 
            && equals(latitude, o.latitude);
    }

    /**
     * Unknown tags are ignored; a value of the wrong boxed type, such as a Long for tag 1, throws
     * ClassCastException.
     */
    public final AvailableShopRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                currentPage = (Integer) value;
                break;
            case 2:
                pageSize = (Integer) value;
                break;
            case 3:
                templateId = (String) value;
                break;
            case 4:
                longitude = (Double) value;
                break;
            case 5:
                latitude = (Double) value;
                break;
            default:
            	break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
    	
        // Cached in the inherited hashCode field with 0 as not computed; an all-null request
        // hashes to 0 and so is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
        	
        	int j0 = (currentPage == null) ? 0 : currentPage.hashCode();
        	
            // An Integer hashes to its own value, so page 1 and size 20 with the rest null give
            // (1*37+20)*37 = 2109, and two more multiplications by 37 give 2887221.
            result = j0 * 37;
            j0 = (pageSize == null) ? 0 : pageSize.hashCode();
            
            result = (result + j0) * 37;
            j0 = (templateId == null) ? 0 : templateId.hashCode();

            result = (result + j0) * 37;
            j0 = (longitude == null) ? 0 : longitude.hashCode();

            result = (result + j0) * 37;
            j0 = (latitude == null) ? 0 : latitude.hashCode();
            
            hashCode = result = result + j0;
        }
        return result;
    }
}
