package com.alibaba.wlc.service.report.bean;

/**
 * type is a String holding "0" or "1", not an int; read defaults to 0, meaning unread.
 */
public class SmsRiskData {

    /**
     * 标识id
     */
    public String id;

    /**
     * 时间戳
     */
	public long date;

	/**
	 * 短信md5
	 *
	 */
	public String md5;

	/**
	 * 0=yellow、1=urs
	 */
	public String type;

	/**
	 * 二级分类
	 */
	public int secondClassId;

	public int reply;

    /**
     * 是否已读  0:未读 1：已读
     */
    public int read;

	/**
	 * 短信参考分数
	 */
	public int score;

	/**
	 * 险种分类
	 */
	public String category;
}
