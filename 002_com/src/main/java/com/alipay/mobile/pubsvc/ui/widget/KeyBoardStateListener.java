/*
 * Reports keyboard visibility changes; onKeyBoardShown receives an int value.
 */
package com.alipay.mobile.pubsvc.ui.widget;

public interface KeyBoardStateListener {

	void onKeyBoardHidden();

	void onKeyBoardShown(int i);
}
