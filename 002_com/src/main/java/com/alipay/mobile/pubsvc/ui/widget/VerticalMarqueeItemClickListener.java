package com.alipay.mobile.pubsvc.ui.widget;

/**
 * The clickable check in showNotices only tests this for null; it declares nothing to call.
 */
public interface VerticalMarqueeItemClickListener {
	// there are no any methods in listener
}
