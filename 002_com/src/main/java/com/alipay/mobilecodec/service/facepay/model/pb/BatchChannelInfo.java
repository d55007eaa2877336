/*
 * Codes for one channel index; suggestUpdateNum starts at 0.
 */
package com.alipay.mobilecodec.service.facepay.model.pb;

import java.util.List;

public class BatchChannelInfo {

	public String            channelIndex;

	public int               suggestUpdateNum = 0;

	public List<BatchDynamicCode> batchDynamicCodes;

}
