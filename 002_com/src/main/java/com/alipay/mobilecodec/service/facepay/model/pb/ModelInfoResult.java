/*
 * Model info reply: success starts false and resultCode starts at 0. Algorithm, model, seed and
 * index are Strings, while the expiry, last extend, security and suggested update times are Dates,
 * all null until set. batchChannelInfos holds BatchChannelInfo entries for batchId.
 */
package com.alipay.mobilecodec.service.facepay.model.pb;

import java.util.Date;
import java.util.List;

public class ModelInfoResult {

	public boolean               success      = false;

	public int                   resultCode   = 0;

	public String                resultMsg;

	public String                index;

	public String                algorithm;

	public String                model;

	public String                serverTime;

	public Date                  expiryTime;

	public Date                  lastExtendTime;

	public Date                  securityTime;

	public Date                  suggestUpdateTime;

	public String                interval;

	/**
	 * tid
	 */
	public String                tid;

	/**
	 * 用户标识
	 */
	public String                userId;

	public String                seed;

	public String                batchId;

	public List<BatchChannelInfo> batchChannelInfos;

}
