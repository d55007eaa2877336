/*
 * Serializable holder for the user's own profile and privacy settings: ids, signature, location,
 * gender, income, profession, age, body data, profile extras, search and visibility switches, and
 * whether fields can be changed or need verification. All fields are public and the class has no
 * logic.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class MyAccountInfoModel implements Serializable {
	public String	userId;
	public String	loginId;

	public String	signature;
	public String	country;
	public String	province;
	public String	area;
	public String	areaDisplay;
	public String	gender;
	public String	income;
	public String	profession;
	public String	age;

	public String	weight;
	public String	height;

	// 我的信息模块的扩展信息
	public String	bgImgUrl;
	public String	interest;
	public String	interestCode;
	public String	extCardMyCircleSwitch;
	public String	extCardMyDaoweiSwitch;
	public String	extCardMyConcerSwitch;
	public String	constellation;
	public String	realNameStatus;

	// 两个开关(允许搜索本人邮件，允许搜索本人手机号)
	public boolean	canSearchByEmail;
	public boolean	canSearchByPhoneNum;
	public boolean	canSearchByTb;
	// 是否有淘宝的昵称
	public boolean	isHaveTbName;

	public boolean canModifyAge;

	public boolean canModifyGender;

	/**
	 * A string, unlike the boolean switches around it.
	 */
	public String receiveSocialPush;

	public boolean isRecommendmeContact;

	/**
	 * Starts true, as isPublicMyRealName does; every other boolean here starts false.
	 */
	public boolean isShowFriendsToOthers = true;

	public boolean isShowFriendsToOthersSwitch;

	public boolean isShowDynamicToStranger;

	public boolean isShowMsgDetail;

	public String professionCode;

	public String incomeCode;

	public String recBirthdayRemind;

    /**
     * 是否需要验证
     */
    public boolean isNeedVerify;

	public boolean isHaveEmail;

	public boolean isHavePhone;

	public boolean isShowAge;

	public boolean isPublicMyRealName = true;

	public MyAccountInfoModel() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
