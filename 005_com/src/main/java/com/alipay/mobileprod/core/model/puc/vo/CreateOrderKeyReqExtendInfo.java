/*
 * Serializable key and value string pair for extra order creation data.
 */
package com.alipay.mobileprod.core.model.puc.vo;

import java.io.Serializable;

/**
 * 拓展字段
 *
 */
public class CreateOrderKeyReqExtendInfo implements Serializable {
	
	public String key;
	public String value;
}
