package com.alipay.mobileprod.core.model.puc.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 查询账单模型字段
 *
 */
public class ModelField implements Serializable {

	/**
	 * 模型Key
	 */
	public String key;
	/**
	 * 模型显示名填
	 */
	public String label;
	/**
	 * 模型输入框提示内容
	 */
	public String inputTip;
	/**
	 * 输入的值
	 */
	public String value;
	/**
	 * 显示提示信息
	 */
	public String tip;
	/**
	 * 模型规则
	 */
	public List<ModelFieldRule> ruleList;
	/**
	 * 字段类型,0:账单查询输入框1:下拉选择,2:触发主页面展示
	 */
	public String type;
	
	
}
