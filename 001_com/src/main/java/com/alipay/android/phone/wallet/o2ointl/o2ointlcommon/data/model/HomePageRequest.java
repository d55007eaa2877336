/*
 * Request model for the home page call, carrying a position plus country and city codes on top of
 * the inherited dynamic-request fields.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicBaseRequest;

public class HomePageRequest extends DynamicBaseRequest{
	public double latitude;
	public double longitude;
	public String countryCode;
	public String cityCode;

	/**
	 * Marks the platform as android and attaches BlockSystemUtils.TEMPLATE_PARAMS before any field
	 * is filled in.
	 */
	public HomePageRequest()
	{
		this.systemType = "android";
		templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
	}
}
