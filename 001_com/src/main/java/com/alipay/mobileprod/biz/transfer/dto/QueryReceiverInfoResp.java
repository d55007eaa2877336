/*
 * Describes a transfer receiver returned by a lookup: account and display names in several forms,
 * avatar, limit, receive flag and memo, a warning, then flags and profile details such as business
 * type, cashier and result-page choices, gender, location and grade. All fields are public
 * strings. Only userAccount and userName have accessors, and toString lists every field declared
 * here.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * @ClassName: QueryReceiverInfoResp
 */
public class QueryReceiverInfoResp extends BaseRespVO {

    /** 支付宝用户账户 */
    public String userAccount;
    /** 收款人名称 */
    public String userName;
    /** 收款人头像名 */
    public String headUrl;
    /** 收款人额度 */
    public String limitAmount;
    /** 收款人ID */
    public String userID;
    /** 收款人收款Flag */
    public String receiveFlag;
    /** 收款人收款备注 */
    public String receiveMemo;
    /** 风险提示 */
    public String warningMessage;
    /** real姓名 */
    public String userRealName;
    /** real姓名 */
    public String userRealNameForCollect;
    /** nicklName姓名 */
    public String userNicklName;
    /** 收款人姓名前置名 */
    public String userNamePre;
    /** 收款人姓名后置名 */
    public String userNameSuffix;
    /**
     * This field and the ones below have no comment and no default; each is null until the
     * producer sets it.
     */
    public String userNameFlag;

    /**
     * These flags are strings rather than booleans, so they hold whatever text the producer sends;
     * this class does not check them.
     */
    public String friendFlag;
    public String createToCashier;
    public String bizType;
    public String bizSubType;
    public String goResultPage;
    public String gender;
    public String country;
    public String province;
    public String city;
    public String grade;

    /**
     * Accessors read and write the same public fields, so a direct assignment and a setter call
     * have the same effect.
     */
    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Declared after the accessors but still an ordinary public field; toString prints it last.
     */
    public String accountType;

    /**
     * Builds "{ name:value, ... }" over all 25 fields declared here, in declaration order with
     * accountType last; a null field prints as null.
     */
    @Override
    public String toString() {
        // Each piece is concatenated before it is appended, so a null field becomes the text null
        // rather than throwing.
        StringBuilder buffer = new StringBuilder();
        buffer.append("{ ");
        buffer.append("userAccount:" + this.userAccount + ", ");
        buffer.append("userName:" + this.userName + ", ");
        buffer.append("headUrl:" + this.headUrl + ", ");
        buffer.append("limitAmount:" + this.limitAmount + ", ");
        buffer.append("userID:" + this.userID + ", ");
        buffer.append("receiverFlag:" + this.receiveFlag + ", ");
        buffer.append("receiverMemo:" + this.receiveMemo + ", ");
        buffer.append("warningMessage:" + this.warningMessage + ", ");
        buffer.append("userRealName:" + this.userRealName + ", ");
        buffer.append("userRealNameForCollect:" + this.userRealNameForCollect + ", ");
        buffer.append("userNicklName:" + this.userNicklName + ", ");
        buffer.append("userNamePre:" + this.userNamePre + ", ");
        buffer.append("userNameSuffix:" + this.userNameSuffix + ", ");
        buffer.append("userNameFlag:" + this.userNameFlag + ", ");
        buffer.append("friendFlag:" + this.friendFlag + ", ");
        buffer.append("createToCashier:" + this.createToCashier + ", ");
        buffer.append("bizType:" + this.bizType + ", ");
        buffer.append("bizSubType:" + this.bizSubType + ", ");
        buffer.append("goResultPage:" + this.goResultPage + ", ");
        buffer.append("gender:" + this.gender + ", ");
        buffer.append("country:" + this.country + ", ");
        buffer.append("province:" + this.province + ", ");
        buffer.append("city:" + this.city + ", ");
        buffer.append("grade:" + this.grade + ", ");
        // Inherited fields from the base response are not printed, only those declared in this
        // class.
        buffer.append("accountType:" + this.accountType + ", ");
        buffer.append(" }");
        return buffer.toString();
    }
}
