/*
 * Serializable binding result with a result code, memo, account id, an H5 URL and texts for a
 * button and a message.
 */
package com.alipay.mobileapp.biz.rpc.taobao.bind.facade;

import java.io.Serializable;

public class BindTaobaoRes implements Serializable{

	public String resultCode;
	
	public String memo;
	
	public String taobaoId;
	
	public String h5Url;
	
	public String btnMemo;
	
	public String txtMemo;

}
