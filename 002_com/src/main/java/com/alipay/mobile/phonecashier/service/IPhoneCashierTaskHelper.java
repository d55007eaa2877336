/*
 * Lets a host handle a pay bean and set whether the task is visible and enabled.
 */
package com.alipay.mobile.phonecashier.service;

public interface IPhoneCashierTaskHelper {

	boolean handlePayTask(PhoneCashierPayBean payBean);

	void setTaskVisible(boolean visible);
	/**
	 * 设置当前任务是否可用
	 * @param enabled boolean
	 */
	void setTaskEnabled(boolean enabled);

}
