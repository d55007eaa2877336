/*
 * Serializable request adding a userName string to the fields FundOpenAccountReq carries.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import java.io.Serializable;

public class UserRealNameAndOpenAccountReq extends FundOpenAccountReq implements Serializable{

	public String userName;

}
