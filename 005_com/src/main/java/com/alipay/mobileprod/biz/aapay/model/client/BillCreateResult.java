/*
 * Serializable reply to bill creation: a success flag, a code and a message, plus the created
 * orders in billList.
 */
package com.alipay.mobileprod.biz.aapay.model.client;

import com.alipay.mobileprod.biz.aapay.model.AAPayOrderInfo;

import java.io.Serializable;
import java.util.List;

public class BillCreateResult implements Serializable {

	public boolean			success;
	public String			code;
	public String			message;
	public List<AAPayOrderInfo>	billList;
}
