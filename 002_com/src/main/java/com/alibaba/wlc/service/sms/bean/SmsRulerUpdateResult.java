/*
 * Rule sync reply with the cloud timestamp, rules to update or delete, and extra config.
 */
package com.alibaba.wlc.service.sms.bean;

import java.util.List;
import java.util.Map;

public class SmsRulerUpdateResult {

    //云端时间戳
    public long timestamp;
	/**
	 * 需要更新的rule
	 */
	public List updateList;
	/**
	 * 需要删除的rule
	 */
	public List deleteList;
	/**
	 * 其他配置
	 */
	public Map configMap;
}
