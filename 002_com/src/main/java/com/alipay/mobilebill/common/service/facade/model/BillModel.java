/*
 * Titled bill block with an untyped data list and an untyped extension map.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.util.List;
import java.util.Map;

public class BillModel {

	public String title;
	
	public List data;

	public Map extInfo;
}
