/*
 * Names a home module group by id and name and holds its list of WealthHomeModuleInfo entries.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class WealthHomeModuleGroup extends ToString implements Serializable {
	public String                  groupId;
	public String                  groupName;
	public List<WealthHomeModuleInfo> modules;
}
