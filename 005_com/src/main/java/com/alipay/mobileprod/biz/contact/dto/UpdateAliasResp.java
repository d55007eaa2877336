/*
 * Result of a nickname update, carrying the nickname as the server processed it.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class UpdateAliasResp extends BaseRespVO implements Serializable {

	/** 更新之后处理过的昵称 */
	public String formatName;
}
