/*
 * Lets a view be set to intercept and report that flag.
 */
package com.alipay.mobile.emotion.widget;

public interface Interceptable {

	void setIntercept(boolean b);

	boolean isIntercept();
}
