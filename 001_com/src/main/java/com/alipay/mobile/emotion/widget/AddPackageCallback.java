/*
 * Reports whether adding a package succeeded or failed with an error text.
 */
package com.alipay.mobile.emotion.widget;

public interface AddPackageCallback {
	public void onSuccess();
	public void onFail(String error);
}
