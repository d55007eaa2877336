package com.alipay.mobileprod.core.model.puc.vo;

import java.io.Serializable;

/**
 * 账单明细
 * 
 *
 */
public class BillContentVO implements Serializable {

	// 字段标题
	public String label;
	// 字段内容
	public String value;
}
