/*
 * Abstract base for a service that serves wealth home data. Subclasses must supply a refresh and a
 * lookup that returns the info as a string map. It also publishes string constants for one intent
 * action and three keys. The lifecycle hooks are empty by default.
 */
package com.alipay.mobile.framework.service.ext.wealth.home;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

public abstract class WealthHomeService extends ExternalService {
    
    public static final String REFRESH_INTENT_ACTION = "com.alipay.android.phone.wealth.home.rpcfinish";
    public static final String KEY_LAST_DAY_INCOME = "LAST_DAY_INCOME";
    public static final String KEY_TOTAL_AMOUNT = "TOTAL_AMOUNT";
    public static final String KEY_FAMILY_RELATIONS = "FAMILY_RELATIONS";
    
    public WealthHomeService() {
        // Never taken; keeps a reference to ClassVerifier for class preverification
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    public abstract void refreshWealthHomeInfo();
    public abstract Map<String, String> getWealthHomeInfo();
    
    /**
     * Empty by default, so subclasses override only the hooks they need.
     */
    protected void onCreate(Bundle bundle) {
        // DO NOTHING
    }
    
    protected void onDestroy(Bundle bundle){
        // DO NOTHING
    }
    
}
