/*
 * Holds statistics for one fund type as fourteen Strings: twelve named after the zodiac signs,
 * plus male and female.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundTypeStatisticResult extends CommonResult implements Serializable {

	/**
	 * 基金类型
	 */
	public String fundType;
	/**
	 * Values are Strings, and this class sets no format for them.
	 */
	public String aries;
	public String taurus;
	public String gemini;
	public String cancer;
	public String leo;
	public String virgo;
	public String libra;
	public String scorpio;
	public String sagittarius;
	public String capricorn;
	public String aquarius;
	public String pisces;
	public String male;
	public String female;

}
