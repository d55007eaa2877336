/*
 * Request that applies a CONFIRM or CANCEL action to an object of a given type, such as SHOP. The
 * constructor stores all three values as given, with no check, so null or other strings pass
 * through.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import java.io.Serializable;

public class IntlCollectRequest extends IntlDynamicBaseRequest implements Serializable {
    
    public static final String OBJECT_TYPE_SHOP = "SHOP";
    public static final String ACTION_TYPE_CONFIRM = "CONFIRM";
    public static final String ACTION_TYPE_CANCEL = "CANCEL";
    
    public String objectId;
    public String objectType;
    public String actionType;
    
    public IntlCollectRequest(String objectId, String objectType, String actionType) {
    	this.objectId = objectId;
    	this.objectType = objectType;
    	this.actionType = actionType;
    }

}
