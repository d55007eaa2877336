/*
 * Runnable that marks a check as starting, then runs the starter singleton with the startup
 * source.
 */
package com.alipay.android.resourcemanager.check;

public class ResourceCheckTrigger implements Runnable {
	public static int FROM_START = 0;

	@Override
	public void run() {
		ResourceCheckStarter.setStarting(true);
	    ResourceCheckStarter starter = ResourceCheckStarter.getInstance(ResourceCheckStarter.FROM_START);
	    starter.start();
	}
}
