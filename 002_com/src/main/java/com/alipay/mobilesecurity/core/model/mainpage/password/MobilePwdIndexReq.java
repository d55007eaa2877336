/*
 * Request bean that holds public fields for the device origin, userId, deviceId, a Tid and a raw
 * Map container, with no methods of its own.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.Map;

public class MobilePwdIndexReq extends ToString implements Serializable {

	public String				deviceFrom;
	public String				userId;
	public String				deviceId;
	public Tid					tid;
	public Map					container;

}
