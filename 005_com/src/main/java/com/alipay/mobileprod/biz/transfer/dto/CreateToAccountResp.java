package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.model.MessageCardInfo;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * 创建转账到支付宝转账单返回体
 *
 */
public class CreateToAccountResp extends BaseRespVO implements Serializable {
	/**
	 * 转账流水号
	 */
	public String tradeNo;

	/**
	 * 收款方用户Id
	 */
	public String receiverUserId;

	/** 营销的biz_type信息 */
	public String bizType;

	/** 兼容发卡的 */
	public String bizSubType;

	/**
	 * 是否直接跳转到快速支付中
	 */
	public boolean toQuickPayCashier = false;

	/**
	 * 返回的消息卡
	 */
	public MessageCardInfo messageCard;

	/**
	 * 风险等级
	 */
	public String riskLevel;

	/**
	 * 风险文案
	 */
	public String riskLevelMessage;

	/**
	 * 从安全获取的顶级等级标签
	 */
	public String payerGradeAFlag;

	/**
	 * viper信息
	 */
	public String extInfo;
}
