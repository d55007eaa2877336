/*
 * Shared string keys and values for H5 voucher results, area and search extras, the RPC user agent
 * and a promotion filter.
 */
package com.alipay.android.phone.wallet.o2ointl.base;

public class Constants {
	
	public static final String EXT_H5_PUBLISH_RESULT = "status";
	
	public static final String RESULT_H5_PUBLISH_SUCCESS = "success";
	
	public static final String RESULT_H5_PUBLISH_FAILED = "failed";
	
	public static final String EXT_VOUCHER_ID = "voucherId";
	
	public static final String EXT_H5_REQUEST_TYPE = "requestType";
	
	/**
	 * The broadcast action that O2oIntlBroadcastReceiver handles by flagging a new voucher.
	 */
	public static final String H5_GET_VOUCHER_SUCCESS = "com.alipay.android.phone.wallet.o2ointl.base.H5.PUBLISH_VOUCHER_SUCCESS";
	
	public static final String EXT_AREA_CODE= "areaCode";
	public static final String EXT_AREA_TYPE= "areaType";
	
	public static final String HINT_TEXT = "hintText";
	public static final String SEARCH_TEXT = "searchText";
	
	public static final String RPC_USER_AGENT = "ALIPAY_WALLET";
	
	public static final String PROMOTION_KEY = "gm_mg_filter";
	public static final String PROMOTION_VALUE = "mi_promotion";
}
