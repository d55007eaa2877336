/*
 * Sends behaviour-log records for the SocialChat module. Each method builds a fresh Behavor with a
 * fixed use-case id, seed id and logger level, plus the caller's values as params, and passes it
 * to the behaviour logger as an event or a click. onFriendRequestFailed sends a business error
 * report through ErrorReporter instead. simpleProfileKickExposure sends an exposure event without
 * a use-case id.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.util.ErrorReporter;

public class LogAgentUtil {
	/**
	 * The UC_CPP and UC_FAL methods differ only in use-case id and seed id. Each takes no
	 * arguments and logs at level 2 through event with a null first argument.
	 */
	public static void UC_CPP_16981_C01() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-CPP-16981-C01");
		mBehavor.setSeedID("shenghuohao_list");
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}

	public static void UC_CPP_16981_C03() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-CPP-16981-C03");
		mBehavor.setSeedID("buchangyong_list");
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}

	public static void UC_CPP_16981_C04() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-CPP-16981-C04");
		mBehavor.setSeedID("biaoqian_list");
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}

	public static void UC_FAL_160314_C01() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-FAL-160314-C01");
		mBehavor.setSeedID("addfriends");
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}

	public static void UC_FAL_160314_C02() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-FAL-160314-C02");
		mBehavor.setSeedID("newfriends");
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}
	public static void UC_FAL_160314_C03() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-FAL-160314-C03");
		mBehavor.setSeedID("mygroup");
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}
	public static void UC_FAL_160314_C04() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-FAL-160314-C04");
		mBehavor.setSeedID("familyaccount");
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}
	public static void UC_FAL_160314_C06() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-FAL-160314-C06");
		mBehavor.setSeedID("singlefriend");
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}

	/**
	 * The UC_HB methods that take a string place it, unchanged, in param1. This method and numbers
	 * 34 to 43 are sent as clicks rather than events.
	 */
	public static void UC_HB_2016_33(String page) {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-HB-2016-33");
		mBehavor.setSeedID("HB2016-shareLinkSelectClick");		//分享链接选择点击
		mBehavor.setParam1(page);
		LoggerFactory.getBehavorLogger().click(mBehavor);
	}

	/**
	 * Numbers 34, 35 and 36 log at level 3; the other UC_HB methods use 2, except number 47, which
	 * uses 1.
	 */
	public static void UC_HB_2016_34(String localMode) {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(3);
		mBehavor.setUserCaseID("UC-HB-2016-34");
		mBehavor.setSeedID("HB2016-shareLinkAddFriendsClick");		//点击添加好友
		mBehavor.setParam1(localMode);
		LoggerFactory.getBehavorLogger().click(mBehavor);
	}

	public static void UC_HB_2016_35(String localMode) {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(3);
		mBehavor.setUserCaseID("UC-HB-2016-35");
		mBehavor.setSeedID("HB2016-shareLinkAddFriendsSelect");		//点击添加的好友
		mBehavor.setParam1(localMode);
		LoggerFactory.getBehavorLogger().click(mBehavor);
	}
	
	public static void UC_HB_2016_36(String localMode) {
		Behavor mBehavor = new Behavor();
		mBehavor.setUserCaseID("UC-HB-2016-36");
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(3);
		mBehavor.setSeedID("HB2016-shareLinkAddFriendsDelete");		//点击删除添加的好友
		mBehavor.setParam1(localMode);
		LoggerFactory.getBehavorLogger().click(mBehavor);
	}
	
	/**
	 * Both counts are turned into strings for param2 and param3, so 5 and 0 are logged as "5" and
	 * "0".
	 */
	public static void UC_HB_2016_39(String localMode , int friendsnNmber , int number0) {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-HB-2016-39");
		mBehavor.setSeedID("HB2016-friendStatSelectFriendNumber");		//选择好友数量
		mBehavor.setParam1(localMode);
		mBehavor.setParam2(String.valueOf(friendsnNmber));
		mBehavor.setParam3(String.valueOf(number0));
		LoggerFactory.getBehavorLogger().click(mBehavor);
	}
	
	/**
	 * Numbers 41, 42 and 43 are parameterless click records that differ only in use-case and seed
	 * ids.
	 */
	public static void UC_HB_2016_41() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-HB-2016-41");
		mBehavor.setSeedID("HB2016-friendStatAuthAddress");		//开启通讯录
		LoggerFactory.getBehavorLogger().click(mBehavor);
	}
	
	public static void UC_HB_2016_42() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-HB-2016-42");
		mBehavor.setSeedID("HB2016-friendStatRejectAddress");		//拒绝通讯录
		LoggerFactory.getBehavorLogger().click(mBehavor);
	}
	
	public static void UC_HB_2016_43() {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-HB-2016-43");
		mBehavor.setSeedID("HB2016-friendStatAuthGuideShow");		//弹出开启通讯录
		LoggerFactory.getBehavorLogger().click(mBehavor);
	}
	
	/**
	 * Reported as an event rather than a click, with the caller's status string as param1.
	 */
	public static void UC_HB_2016_45(String status) {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(2);
		mBehavor.setUserCaseID("UC-HB-2016-45");
		mBehavor.setSeedID("addressListAuthStatus");		//通讯录授权
		mBehavor.setParam1(status);		//授权状态
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}
	
	/**
	 * Level 1 is the lowest level used in this class; the record goes out as an event with
	 * afterAddress in param1.
	 */
	public static void UC_HB_2016_47(String afterAddress ) {
		Behavor mBehavor = new Behavor();
		mBehavor.setBehaviourPro("SocialChat");
		mBehavor.setLoggerLevel(1);
		mBehavor.setUserCaseID("UC-HB-2016-47");
		mBehavor.setSeedID("addNewFriend");		//添加新好友
		mBehavor.setParam1(afterAddress);
		LoggerFactory.getBehavorLogger().event(null, mBehavor);
	}

	/**
	 * 好友请求失败的统计点，错误码，错误文本
	 * @param exCode
	 * @param msg
	 */
	public static void onFriendRequestFailed(String exCode, String msg){


		// The detail string joins the code and the text with a dash, so "500" and "timeout" give
		// "500-timeout". A null argument appears as the text "null" through string concatenation.
		ErrorReporter.mtBizReport("BIZ_ssdk", "100026", exCode + "-" + msg, null);

	}
	
	/**
	 * 简版个人页曝光埋点
	 */
	public static void simpleProfileKickExposure(){
		// Sets neither logger level nor use-case id, and passes "exposure" as the event's first
		// argument where the other event methods pass null.
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("SocialChat");
        behavor.setSeedID("a21.b467.c10048.d18306");
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
	}

}
