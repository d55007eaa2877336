/*
 * Keeps two process-wide maps keyed by order suffix: the callback registered for each booted
 * order, and the set of orders waiting on pay progress, stored with the value true. Callbacks and
 * pending orders are added and removed independently, so isEmpty reflects only the pending orders.
 */
package com.alipay.mobile.phonecashier.service;

import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;

import java.util.HashMap;
import java.util.Map;

public class PhoneCashierPayAssist {
    private static volatile PhoneCashierPayAssist instance;
    private Map                                   callbacks     = new HashMap();

    private Map                                   pendingOrders = new HashMap();
    public static PhoneCashierPayAssist getInstance() {
        if (instance == null) {
            instance = new PhoneCashierPayAssist();
        }
        return instance;
    }

    /**
     * Returns null when no callback is stored for the suffix; a later putCallback with the same
     * suffix replaces the earlier callback.
     */
    public final PhoneCashierCallback getCallback(String orderSuffix) {
    	PhoneCashierCallback localPhoneCashierCallback = null;
    	if(callbacks.containsKey(orderSuffix)){
    		localPhoneCashierCallback = (PhoneCashierCallback) callbacks.get(orderSuffix);
    	}
    	
        return localPhoneCashierCallback;
    }

    public final void putCallback(String orderSuffix, PhoneCashierCallback paramPhoneCashierCallback) {
        this.callbacks.put(orderSuffix, paramPhoneCashierCallback);
    }

    public final PhoneCashierCallback removeCallback(String orderSuffix) {
    	PhoneCashierCallback localPhoneCashierCallback = null;
    	if(callbacks.containsKey(orderSuffix)){
    		localPhoneCashierCallback = (PhoneCashierCallback) callbacks.remove(orderSuffix);
    	}
        return localPhoneCashierCallback;
    }

    public final boolean isEmpty() {
    	return pendingOrders.size() == 0 ? true : false;
    }

    /**
     * Returns the live map itself, so callers iterating it see later additions and removals.
     */
    public final Map getPendingOrders() {
        return pendingOrders;
    }

    public final void addPendingOrder(String orderSuffix) {
        pendingOrders.put(orderSuffix, true);
    }

    public final void removePendingOrder(String orderSuffix) {
        if (pendingOrders.containsKey(orderSuffix))
            pendingOrders.remove(orderSuffix);
    }
}
