package com.alipay.android.phone.wallet.standalone.view;

/**
 * 单按钮回调接口
 * 
 */
public interface DialogCallback {
	/**
	 * 点击确定回调函数
	 */
	public void onConfirmed();

}
