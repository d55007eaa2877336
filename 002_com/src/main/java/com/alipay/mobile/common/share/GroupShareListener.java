/*
 * Callback that receives content to share with groups.
 */
package com.alipay.mobile.common.share;

public interface GroupShareListener {

	public void shareMessage(ShareContent content);
}
