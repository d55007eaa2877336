/*
 * Serializable pair of a server time string and the per-order AAPayOrderInfo results in payResult.
 */
package com.alipay.mobileprod.biz.aapay.model.client;

import com.alipay.mobileprod.biz.aapay.model.AAPayOrderInfo;

import java.io.Serializable;
import java.util.List;

public class OrderResultList implements Serializable {

	public String				serverTime;

	public List<AAPayOrderInfo>	payResult;

}
