/*
 * Supplies the group number that APLineGroupView uses to bucket items.
 */
package com.alipay.mobile.commonui.widget;

/**
 * 通过ID分组获取GroupID
 *
 */
interface APLineGroupIdInterface {
	public int getLineGroupId();
}
