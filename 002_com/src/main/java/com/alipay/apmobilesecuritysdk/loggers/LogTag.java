/*
 * Holds one log event's app id, category, action, status and three extras, and renders them on
 * demand as a comma-separated line headed by a timestamp.
 */
package com.alipay.apmobilesecuritysdk.loggers;

import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * log tag
 *
 */
public class LogTag {

	private String appId;
	private String category;
	private String action;
	private String status;
	private String extra1;
	private String extra2;
	private String extra3;
	
	public LogTag(String appId, String category, String action, String status, String extra1, String extra2, String extra3){
		this.appId = appId;
		this.category = category;
		this.action = action;
		this.status = status;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = extra3;
	}

	/**
	 * print tag log as format like this :"yyyyMMddHHmmssSSS, appId,category, action,status, extra1, extra2, extra3"
	 */
	@Override
	public String toString() {
		// Limit for each extra: a 20-character value passes the check but substring returns it
		// whole, while a 25-character value becomes its first 20.
		int MAX_LENGTH = 20;
		// A new formatter per call, so the timestamp marks when toString runs, not when the tag
		// was created.
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		long timeStponnow = Calendar.getInstance().getTime().getTime();
		String time = dateFormat2.format(timeStponnow);
		StringBuffer buffer = new StringBuffer(time);
		// Null fields are concatenated as the text "null" rather than skipped, keeping the line at
		// eight comma-separated columns.
		buffer.append(","+appId);
		buffer.append(","+category);
		buffer.append(","+action);
		buffer.append(","+status);
		// extras are cut to the first 20 characters
		if(!CommonUtils.isBlank(extra1)&&extra1.length()>=MAX_LENGTH)
		{
			buffer.append(","+extra1.substring(0, MAX_LENGTH));
		}
		else {
			buffer.append(","+extra1);
		}
		
		if(!CommonUtils.isBlank(extra2)&&extra2.length()>=MAX_LENGTH)
		{
			buffer.append(","+extra2.substring(0, MAX_LENGTH));
		}
		else {
			buffer.append(","+extra2);
		}
		
		if(!CommonUtils.isBlank(extra3)&&extra3.length()>=MAX_LENGTH)
		{
			buffer.append(","+extra3.substring(0, MAX_LENGTH));
		}
		else {
			buffer.append(","+extra3);
		}
		
		return buffer.toString();
	}
}
