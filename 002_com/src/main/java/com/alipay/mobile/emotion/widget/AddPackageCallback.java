/*
 * Reports whether adding an emotion package succeeded, or why it failed.
 */
package com.alipay.mobile.emotion.widget;

/**
 * 添加表情包的回调
 */
public interface AddPackageCallback {

	public void onFail(String errorMsg);

	public void onSuccess();
}
