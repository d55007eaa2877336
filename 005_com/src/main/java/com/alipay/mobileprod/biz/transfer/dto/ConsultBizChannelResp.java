package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 营销配置的返回字段
 *
 */
public class ConsultBizChannelResp extends BaseRespVO implements Serializable {

	/** 分配的具体渠道 **/
	public String assignedChannel;

	/** 是否需要绑卡 **/
	public boolean needBindNewCard;

	/** 提现是绑定还是解绑定限额显示 td解绑定话术，bd绑定话术, 其他不显示 **/
	public String bizLimitDes;

	/** 提现--限额说明
	 *
	 * 大于0元说明是通道style=zc 的限额

   小于0元说明：是通道style= th的限额

   等于0元：页面不显示任何限额说明

   如果显示限额说明 ，点击跳转至 limitShowUrl 创建的H5
	 *
	 * **/
	public String bizLimit;
	/**biz_limit 对应额通道
	 * 2种类型 ：
	 * 用%@代替
	 * 1.zc  白名单仅需输入白名单xx元或卡限额xx元，点击详情跳转限额增加页面
	 * 2.th  白名单限额xx元今日已转xx元。如超出白名单限额可使用卡限额xx元，
	 * 需上传身份证件照，点击详情跳转限额增加页面。
	 *
	 * **/
	public String bizLimitChannel;
	/** 提现--点击详情查看限额跳转 为null不显示详情 **/
	public String limitShowUrl;

	/** 提现--可提现余额 **/
	public String availableLimit;

	/** 充值--当前银行卡转化出来的，或者是非特货币 **/
	public String bankName;

	/** 充值--当前银行卡的较后的4位 **/
	public String cardLast4No;

	/** 当前的trade_from **/
	public String tradeFrom;

	/** 真实姓名 **/
	public String holderName;

	/** 当前绑定的的银行卡的instI **/
	public String instId;

	/** 当前信息是否绑定的信息 **/
	public String signId;

	/** 渠道分类 **/
	public String channelType;

	/** 渠道分类名字 **/
	public String channelTypeName;

	/** 当前绑定的产品的描述信息 **/
	public String bizProduct;

	/** resvered的其他配置信息 **/
	public Map<String, String> extInfos = new HashMap<>();

}
