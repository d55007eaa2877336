/*
 * Reply to starting a face login: result status, success flag, token and memo text.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;

public class InitFaceLoginRes implements Serializable{

	public String resultStatus;

	public boolean success;

	public String token;

	public String memo;
}
