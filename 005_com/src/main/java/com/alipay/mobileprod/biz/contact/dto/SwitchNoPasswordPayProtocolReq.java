package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 开关与某个用户免密支付的状态
 */
public class SwitchNoPasswordPayProtocolReq extends BaseReqVO implements Serializable {

	/** 是否开通 */
	public boolean open;

	/** 对方的userId */
	public String oppositeUserId;

	/** 设备指纹code */
	public String uuid;

	/** 用户token */
	public String token;

}
