/*
 * Sends acknowledged badge paths to a server and reports the outcome through fail or success
 * callbacks.
 */
package com.alipay.mobile.mpass.badge;

import java.util.List;

public interface BadgeDataTransfer {

	public interface Callback{
		public void fail();
		public void success();
	}
	/**向服务器确认已处理的角标路径*/
	public void ack(List<String> list,Callback callback);
}
