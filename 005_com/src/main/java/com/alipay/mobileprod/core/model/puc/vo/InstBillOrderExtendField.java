package com.alipay.mobileprod.core.model.puc.vo;

import java.io.Serializable;

/**
 * 水电气实例缴费的扩展信息
 *
 */
public class InstBillOrderExtendField implements Serializable {

	/**
	 * 标题
	 */
	public String	title;
	
	/**
	 * 正文内容
	 */
	public String	content;
}
