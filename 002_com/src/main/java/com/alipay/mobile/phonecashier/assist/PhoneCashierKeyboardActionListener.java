package com.alipay.mobile.phonecashier.assist;

/**
 * 将键盘的操作行为传递出去
 * 
 */
public abstract class PhoneCashierKeyboardActionListener {


	/**
	 * 确认事件
	 */
	public abstract void onOk();


	/**
	 * 输入键盘事件
	 */
	public abstract void onInput(String input);

	/**
	 * 删除键事件
	 */
	public abstract void onDel();

}
