/*
 * Pairs a user id with whether face login is opened for that user.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;

public class FaceLoginSwitchResult implements Serializable {

	public String userId;

	public boolean opened;
}
