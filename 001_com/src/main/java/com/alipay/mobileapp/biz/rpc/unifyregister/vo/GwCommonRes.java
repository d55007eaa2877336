/*
 * Serializable response value object with public fields: an int result status, four strings and a
 * map of extra string entries.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.mobileapp.core.model.common.ToString;

import java.io.Serializable;
import java.util.Map;

public class GwCommonRes extends ToString implements Serializable {

	public int resultStatus;
	public String token;
	public String memo;
	public String simplePassword;
	public String mobileNo;
	public Map<String, String> extInfos;
}
