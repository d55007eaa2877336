package com.alipay.mobilesecurity.core.model.account.device;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.List;

/**
 * 查询已授权终端的输出类。<br>
 */
public class QueryAuthedDeviceRes extends MobileSecurityResult implements Serializable {
	/**
	 * 返回的已授权终端列表。
	 */
	public List terminalInfoList;
}
