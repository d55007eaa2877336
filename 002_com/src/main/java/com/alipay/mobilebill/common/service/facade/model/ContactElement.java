/*
 * Display element; actionParam here is a plain String, and behavior is an untyped List.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.util.List;

public class ContactElement {

	public String text;

	public String type;

	public String viewId;

	public String actionParam;
	
	public String seedId;
	
	public List behavior;

}
