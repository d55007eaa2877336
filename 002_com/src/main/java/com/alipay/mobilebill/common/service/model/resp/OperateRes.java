/*
 * Result holder with a success flag, an integer code and a description; a new instance starts
 * unsuccessful with code 0.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.alipay.mobilebill.common.service.model.ToString;

public class OperateRes extends ToString {
	public boolean succ;                                 //是否处理成功
	public int code;                                  //处理码
	public String desc;                                  //处理描述
	
	public OperateRes() {
		succ = false;
		code = 0;
	}
}
