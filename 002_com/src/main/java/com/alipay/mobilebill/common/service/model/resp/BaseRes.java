/*
 * Plain serializable result holder with a success flag, a string result code and a description,
 * printed through the inherited ToString base.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

public class BaseRes extends ToString implements Serializable {
	public boolean succ;                                 //是否处理成功
	public String code;                                  //处理码
	public String desc;                                  //处理描述
}
