/*
 * Route holds a subscriber callback through a weak reference, so a collected subscriber simply
 * stops receiving messages. Equality compares the referents by identity, which lets a fresh Route
 * built from the same callback match a registered one. The valid flag lets an unsubscribed route
 * refuse messages that were already queued for it.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.route;

import java.lang.ref.WeakReference;

public class Route {
	
	private final WeakReference callbackRef;
	
	private volatile boolean valid = true;
	
	public Route(final IRouteCallback callback) {
		
		// A null callback is rejected here, so the weak reference starts out with a referent.
		if (callback == null) {
			throw new IllegalArgumentException();
		}
		
		callbackRef = new WeakReference(callback);
	}
	
	@Override
	public boolean equals(Object o){
		if(o instanceof Route){
			IRouteCallback thisCallback = (IRouteCallback) callbackRef.get();
			IRouteCallback otherCallback = (IRouteCallback) ((Route) o).callbackRef.get();
			// Two routes whose callbacks have both been collected also compare equal, since null
			// == null.
			if(thisCallback == otherCallback){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return callbackRef.hashCode();
	}
	
	void invalidate(){
		valid = false;
	}
	
	public boolean invoke(final Object message) {
		
		// A null message, a collected callback or an invalidated route each return false without
		// calling anything.
		if (message == null) {
			return false;
			
		} else {
			final IRouteCallback callback = (IRouteCallback) callbackRef.get();
			
			if (callback != null && valid) {
				callback.onRouteMessage(message);
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * This checks only the referent, not the valid flag.
	 */
	public boolean isInvokable() {
		return callbackRef.get() != null;
	}
	
	@Override
	public String toString() {
		if (callbackRef.get() == null) {
			return callbackRef.toString() + "@NoSubscription";
		} else {
			return callbackRef.toString() + "@" + ((IRouteCallback) callbackRef.get()).getClass().getSimpleName();
		}
	}
	
}
