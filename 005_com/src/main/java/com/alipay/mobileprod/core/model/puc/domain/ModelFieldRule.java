package com.alipay.mobileprod.core.model.puc.domain;

import java.io.Serializable;

/**
 * 查询账单模型规则
 * 
 *
 */
public class ModelFieldRule implements Serializable {

	/**
	 * 模型正则表达式
	 */
	public String regex;
	/**
	 * 规则错误信息
	 */
	public String error;
	
	
}
