/*
 * One risk report: device info plus lists of app, URL, phone and SMS risks.
 */
package com.alibaba.wlc.service.report.bean;

import java.util.List;

public class RiskData {

	public DeviceData device;

	public List<AppRiskData> virus;

	public List<UrlRiskData> url;

	public List<PhoneRiskData> phone;


	public List<SmsRiskData> sms;
}
