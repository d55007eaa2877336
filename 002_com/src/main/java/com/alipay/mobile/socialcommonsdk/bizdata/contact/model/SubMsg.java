/*
 * Plain holder of two strings, carried as submsg inside a SyncContactModel.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

public class SubMsg {
	public String clientMsgId;

	public String clientDrawMess;
}
