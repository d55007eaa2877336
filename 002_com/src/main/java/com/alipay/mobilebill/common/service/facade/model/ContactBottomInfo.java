/*
 * Bottom row of three ContactElement slots: left, center and right.
 */
package com.alipay.mobilebill.common.service.facade.model;

public class ContactBottomInfo {

	public ContactElement left;

	public ContactElement center;

	public ContactElement right;

}
