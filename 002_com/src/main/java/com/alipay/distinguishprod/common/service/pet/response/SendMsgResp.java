/*
 * Holds a message-send result: the shared success and result fields plus msgId; success starts
 * false and showType 0.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import java.util.Map;

public class SendMsgResp {
	public boolean success = false;
	public String resultCode;
	public String resultDesc;
	public String resultView;
	public int showType = 0;
	public Map extraInfo;
	public String msgId;
}
