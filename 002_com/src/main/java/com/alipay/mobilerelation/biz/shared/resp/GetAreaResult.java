/*
 * Serializable BaseResult carrying country, province and area strings, each null until assigned.
 */
package com.alipay.mobilerelation.biz.shared.resp;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;

public class GetAreaResult extends BaseResult implements Serializable {

	public String  country;	
	public String  province;		
	public String  area;	

}
