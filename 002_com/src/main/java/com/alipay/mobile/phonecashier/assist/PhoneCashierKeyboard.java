package com.alipay.mobile.phonecashier.assist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 提供自定义的键盘视图
 * 
 */
public abstract class PhoneCashierKeyboard {
	/**
	 * 获取键盘View，把它加到输入界面 
	 */
	public abstract View getKeyboardView();

	/**
	 * 键盘当前显示状态
	 * 
	 * @return true:键盘当前可见 false:键盘当前不可见
	 */
	public abstract boolean isShowKeyboard();

	/**
	 * 隐藏键盘
	 */
	public abstract void hideKeyboard();

	/**
	 * 显示键盘，同时绑定输入框，键盘上的所有的输入都指向这个输入框
	 * 
	 * @param inputBox
	 *            要绑定的输入框
	 * @param type
	 *            决定绑定的键盘类型
	 */
	public abstract void showKeyboard(PhoneCashierKeyboardType type, EditText inputBox, long timeOut);

	/**
	 * 初始化键盘所需要的窗口
	 */
	public abstract void initializeKeyboard(FrameLayout rootView);

	/**
	 * 设置键盘监听
	 */
	public abstract void setKeyboardActionListener(PhoneCashierKeyboardActionListener actionListener);
}
