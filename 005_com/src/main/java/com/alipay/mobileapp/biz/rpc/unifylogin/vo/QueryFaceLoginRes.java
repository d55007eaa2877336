/*
 * Query reply: a success flag and a list of FaceLoginSwitchResult entries.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import java.io.Serializable;
import java.util.List;

public class QueryFaceLoginRes implements Serializable{

	public List<FaceLoginSwitchResult> resultInfos;

	public boolean success;
}
