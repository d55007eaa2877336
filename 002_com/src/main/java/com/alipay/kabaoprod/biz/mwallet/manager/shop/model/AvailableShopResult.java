/*
 * Returns one page of available shops as a Wire protobuf message: a success flag with result code,
 * description and view text, a shop count held as a string, a template URL and a raw untyped shop
 * list. It follows the other shop messages, with fillTagValue filling one tag at a time, a copy
 * constructor, and equals and hashCode over all seven fields; no DEFAULT_ constant is assigned to
 * a field here.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AvailableShopResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SHOPCNT = "";
    public static final String DEFAULT_TAXITEMPLATEURL = "";
    public static final List DEFAULT_AVAILABLESHOPLIST = Collections.emptyList();

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOPCNT = 5;
    public static final int TAG_TAXITEMPLATEURL = 6;
    public static final int TAG_AVAILABLESHOPLIST = 7;

    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String shopcnt;
    public String taxiTemplateUrl;
    public List availableShopList;

    public AvailableShopResult() {
    }

    /**
     * A null source leaves every field null; only availableShopList goes through the inherited
     * copyOf, the rest are assigned directly.
     */
    public AvailableShopResult(AvailableShopResult builder) {

    	super();
    	
        if (builder == null)
        	return;

        success = builder.success;
        resultCode = builder.resultCode;
        resultDesc = builder.resultDesc;
        resultView = builder.resultView;
        shopcnt = builder.shopcnt;
        taxiTemplateUrl = builder.taxiTemplateUrl;
        availableShopList = copyOf(builder.availableShopList);
    }

    @Override
    public final boolean equals(Object other) {
    	
        if (other == this) 
        	return true;
        
        if (!(other instanceof AvailableShopResult)) 
        	return false;
        
        AvailableShopResult o = ((AvailableShopResult) other);
        // Field-by-field comparison through the inherited two-argument equals, covering the same
        // seven fields that hashCode mixes.
        return equals(success, o.success) 
        	&& equals(resultCode, o.resultCode)
            && equals(resultDesc, o.resultDesc)
            && equals(resultView, o.resultView)
            && equals(shopcnt, o.shopcnt)
            && equals(taxiTemplateUrl, o.taxiTemplateUrl) 
            && equals(availableShopList, o.availableShopList);
    }

    /**
     * Unknown tags are ignored and this is returned unchanged; the list for tag 7 is stored
     * through immutableCopyOf.
     */
    public final AvailableShopResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                success = (Boolean) value;
                break;
            case 2:
                resultCode = (String) value;
                break;
            case 3:
                resultDesc = (String) value;
                break;
            case 4:
                resultView = (String) value;
                break;
            case 5:
                shopcnt = (String) value;
                break;
            case 6:
                taxiTemplateUrl = (String) value;
                break;
            case 7:
                availableShopList = immutableCopyOf((List) value);
                break;
            default:
            	break;
        }
        
        return this;
    }

    @Override
    public final int hashCode() {
    	
        // The inherited hashCode field caches the result, 0 meaning not yet computed.
        int result = hashCode;
        if (result == 0) {
        	
        	// A Boolean hashes to 1231 for true and 1237 for false, and the repeated
        	// multiply-by-37 wraps silently on int overflow.
        	int j0 = (success == null) ? 0 : success.hashCode();

            result = j0 * 37;
            j0 = (resultCode == null) ? 0 : resultCode.hashCode();

            result = (result + j0) * 37;
            j0 = (resultDesc == null) ? 0 : resultDesc.hashCode();

            result = (result + j0) * 37;
            j0 = (resultView == null) ? 0 : resultView.hashCode();

            result = (result + j0) * 37;
            j0 = (shopcnt == null) ? 0 : shopcnt.hashCode();

            result = (result + j0) * 37;
            j0 = (taxiTemplateUrl == null) ? 0 : taxiTemplateUrl.hashCode();

            result = (result + j0) * 37;
            // A null list contributes 1, so a result with every field null hashes to 1 and, being
            // nonzero, stays cached.
            j0 = (availableShopList == null) ? 1 : availableShopList.hashCode();

            hashCode = result = result + j0;
        }
        
        return result;
    }
}
