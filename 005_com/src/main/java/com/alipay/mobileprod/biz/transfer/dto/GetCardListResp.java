package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.vo.CardVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

/**
 * 获取用户卡列表返回结果
 *
 */
public class GetCardListResp extends BaseRespVO {
	/**
	 * 卡列表
	 */
	public List<CardVO> cardList;

	/**
	 * DEX的卡列表
	 */
	public List<CardVO> dexCardList;


}
