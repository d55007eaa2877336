package com.alipay.mobile.security.bio.task;

/**
 * Sub task of a biometric task.
 * 
 */
public interface SubTask {

	/**
	 * Perform the initialization here.
	 */
	int init();

	/**
	 * Do something on action.
	 */
	ActionType action(ActionFrame aInfinite);

	/**
	 * Do it when the task is over.
	 */
	int done();
}
