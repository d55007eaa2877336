/*
 * Response model for the home page call, adding a city, a safety-tips string, an activity link and
 * a city-open flag.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;

import java.io.Serializable;

public class HomePageResponse extends DynamicDetailReponse implements Serializable
{
	public O2oCity city;
	public String safeTips;
	public String activityJumpAddress;
	public boolean cityOpen;
}
