/*
 * Serializable snapshot of the user's own profile and privacy settings: personal details with
 * their codes, display switches, and search and recommendation permissions.
 */
package com.alipay.mobile.personalbase.model;

import java.io.Serializable;

public class MyAccountInfoModel implements Serializable {
    public String userId;
    public String loginId;

    //性别
    public String gender;
    //星座
    public String constellation;
    public String signature;
    public String height;
    public String weight;
    public String bgImgUrl;

    //职业
    public String profession;
    public String professionCode;
    //感兴趣的点
    public String interest;
    public String interestCode;
    //收入
    public String income;
    public String incomeCode;
    //地区
    public String area;
    public String areaDisplay;
    public String province;
    public String country;
    public String age;

    public boolean isShowMsgDetail;

    public boolean isNeedVerify;
    /**
     * Defaults to true; every other boolean in the model defaults to false.
     */
    public boolean isShowFriendsToOthers = true;
    /**
     * Defaults to true, like isShowFriendsToOthers.
     */
    public boolean isPublicMyRealName = true;
    /**
     * Starts false, like the other booleans without an initializer.
     */
    public boolean isShowDynamicToStranger;
    /**
     * 虚拟配置，不用于存入账户
     */
    public boolean isShowFriendsToOthersSwitch;

    /**
     * 生活圈我的帐号相关的开关
     */
    public String extCardMyCircleSwitch;
    public String extCardMyDaoweiSwitch;
    public String extCardMyConcerSwitch;
    
    

    /**
     * Held as a string; this model does no parsing or validation of it.
     */
    public String recommendFriendMsgBox;
    public String receiveSocialPush;
    
    /**
     * Also stored as a string rather than a boolean, with no default value.
     */
    public  String recBirthdayRemind;
    
    /**通讯录联系人是否允许查找并推荐该用户给朋友*/
    public boolean isRecommendmeContact;
    
    /** 隐私设置-可被搜索到的方式- 根据手机号码搜索*/
    public boolean canSearchByPhoneNum;
    /** 隐私设置-可被搜索到的方式- 根据邮箱搜索*/
    public boolean canSearchByEmail;
    /** 隐私设置-可被搜索到的方式- 根据淘宝昵称搜索*/
    public boolean canSearchByTb;
    
  //账户是否设置手机号码
    public boolean isHavePhone;
    //账户是否设置邮箱
    public boolean isHaveEmail;
    //账户是否设置淘宝昵称
    public boolean isHaveTbName;
    
    //账号是否可以修改性别
    public boolean canModifyGender;
    //账户是否可以修改生日（年龄）
    public boolean canModifyAge;

    //计算是否显示年龄
    public boolean isShowAge;
    
    //实名认证信息
    public String realNameStatus;
}
