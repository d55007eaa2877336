/*
 * Pools InternalMessage objects behind a lazily created singleton. allocate polls a thread-safe
 * queue and creates a new message only when the queue is empty. recycle puts a message back into
 * the queue.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.route;

import java.util.concurrent.LinkedBlockingQueue;

class InternalMessageAllocator {

	private LinkedBlockingQueue pool = new LinkedBlockingQueue();

	private static volatile InternalMessageAllocator instance;
	
	private InternalMessageAllocator(){
	}
	
	/**
	 * The volatile field plus a second check inside the lock ensures that concurrent first calls
	 * create only one allocator.
	 */
	public static InternalMessageAllocator getAllocator() {
		if (instance == null) {
			synchronized (InternalMessageAllocator.class) {
				if (instance == null) {
					instance = new InternalMessageAllocator();
				}
			}
		}
		return instance;
	}
	
	public InternalMessage allocate(){
		InternalMessage internalMessage = (InternalMessage) pool.poll();
		if(internalMessage == null){
			internalMessage = new InternalMessage();
		}else{
			// A reused message keeps its old route and data until obtain overwrites them.
			internalMessage.recycled = false;
		}
		return internalMessage;
	}
	
	public void recycle(InternalMessage internalMessage) {
		// The flag stops a second recycle of the same message from queuing it twice, which would
		// let two allocate calls hand out one instance.
		if(!internalMessage.recycled){
			internalMessage.recycled = true;
			pool.add(internalMessage);
		}
	}
	
}
