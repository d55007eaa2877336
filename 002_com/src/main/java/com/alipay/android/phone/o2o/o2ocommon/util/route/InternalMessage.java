/*
 * Carries a Route and its payload through the main-thread Handler; obtain takes an instance from
 * the shared pool and recycle returns it there.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.route;

public class InternalMessage {
	private Route route;
	private Object data;
	
	boolean recycled = false;
	
	public static InternalMessage obtain(Route route,Object data){
		InternalMessage message = InternalMessageAllocator.getAllocator().allocate();
		message.route = route;
		message.data = data;
		return message;
	}

	
	public Object getData() {
		return data;
	}

	public Route getRoute() {
		return route;
	}

	public void recycle() {
		InternalMessageAllocator.getAllocator().recycle(this);
	}
	
}
