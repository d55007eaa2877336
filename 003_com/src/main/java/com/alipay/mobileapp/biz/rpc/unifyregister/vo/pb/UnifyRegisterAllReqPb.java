package com.alipay.mobileapp.biz.rpc.unifyregister.vo.pb;

import com.ali.user.mobile.rpc.vo.mobilegw.login.ExternParams;
import com.squareup.wire.Message;

import java.util.List;

/**
 * One step of the unified register flow sent to the gateway: the scene names the step, token ties
 * the steps of one registration together, and externParams carries the scene's own values.
 */
public final class UnifyRegisterAllReqPb extends Message
{
	public static final int TAG_SCENE = 1;
	public static final int TAG_TOKEN = 2;
	public static final int TAG_COUNTRYCODE = 3;
	public static final int TAG_MOBILENO = 4;
	public static final int TAG_SMSCODE = 5;
	public static final int TAG_SECURITYID = 6;
	public static final int TAG_QUERYPASSWORD = 7;
	public static final int TAG_RDSINFO = 8;
	public static final int TAG_EXTERNPARAMS = 9;

	public String scene;

	public String token;

	public String countryCode;

	public String mobileNo;

	public String smsCode;

	public String securityId;

	public String queryPassword;

	public String rdsInfo;

	public List<ExternParams> externParams;

	public UnifyRegisterAllReqPb()
	{
	}
}
