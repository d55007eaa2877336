/*
 * Runnable that sends the nine-shoot request, catching and dropping any exception it throws so
 * none reaches the executing thread.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class TaskRunnable implements Runnable {
	final TaskManager manager;

	TaskRunnable(TaskManager manager) {
		this.manager = manager;
	}

	public final void run() {
		try {
			manager.sendNineShootRequest();
		} catch (NullPointerException e) {
			// ignored
		} catch(Exception e) {
			// ignored
		}

	}
}
