/*
 * Describes one home widget: its id, index, title, two info strings, icon URL, jump URL, extra
 * key-value map, and two flags.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class WealthHomeModuleInfo extends ToString implements Serializable {
	public String              widgetId;
	public String              index;
	public String              title;
	public String              mainInfo;
	public String              secondaryInfo;
	public String              iconUrl;
	public Map<String, String> extInfos;
	public String              jumpUrl;
	/**
	 * Both flags stay false unless a sender sets them.
	 */
	public boolean             hidden = false;
	public boolean             useCache = false;
}
