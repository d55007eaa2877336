package com.alibaba.wlc.service.report.bean;

/**
 * All numbers are primitives, so unset fields read as 0: unknown for type, none for
 * outCallingStatus, and risk for score; carrier lists no 0 value.
 */
public class PhoneRiskData {

	/**
	 * 号码
	 */
	public String number;

	/**
	 * 拨打时间戳
	 */
	public long timeStamp;

	/**
	 * 来拨电号码风险分数 0：风险；否则为风险值
	 */
	public int score;

	/**
	 * 拨打次数
	 */
	public long evenCount;

	/**
	 * 同事拨打时间(最近一次拨打)
	 */
	public long lastTime;

	/**
	 * 联系人说明
	 */
	public int category;

	/**
	 * 主动拨出电话的风险等级	0=无 1=一般危险 2=较危险 3=危险
	 */
	public int outCallingStatus;

	/**
	 * 描述主动拨出电话后返回的信息	 主动拨打电话后手机通话状态（0:无异常 1:通话过程中被对方挂断 2:通话被加入黑名单(来电) 3:可能被限呼 4:拨打诈骗电话-账号停机 5:拨打诈骗电话-空号）
	 */
	public int inCallStatus;

	/**
	 * 可疑描述	 可疑描述 0=无 1=可疑（客户名单不存在 归属地不匹配 时间异常）
	 */
	public int callType;

	/**
	 * 电话号码的运营商	 1=移动 2=联通 3=电信
	 */
	public int carrier;

	/**
	 * 电话号码的类型	 0=未知 1=骚扰 2=诈骗 3=广告 4=推销 5=中介 6=170 7=沟通案例 8=催债 9=房产 10=招聘 11=保险 12=拟定 13=客服 14=新盘 15=物流 16=挂失 17=邮储 18=访友 19=招工 20=司机 21=约谈
	 */
	public int type;

	/**
	 * 子业务类型	0=未知 0=默认子类 / 现金贷 / 私募基金 / 房产中介 / 促销商家 / 婚介综合 / 婚介专业 / 车主报案 / 保险销售 / 保险中介 / 经纪行 / 信用卡中介
	 */
	public int subType;

	/**
	 * 来源信息 yellowpage,tag,callrecord
	 */
	public String source;

}
