/*
 * Request to look up a transfer receiver by account or user ID, with fields saying which page,
 * input and entry started the query and, for one account plan, an account type and name. All
 * fields are public; only userAccount has accessors, and toString prints every field.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * @ClassName: QueryReceiverInfoReq
 */
public class QueryReceiverInfoReq extends BaseReqVO {

    // 收款人账号+用户ID
    public String userAccount;
    // 收款人ID
    public String receiverUserId;
    // 输入框来源页面（支付保IW与非支付保IW）
    public String source;
    // 转账输入框来源标念
    public String inputFlag;
    // 转账请求入口标识
    public String sourceId;
    // 高netWorth收款计划新增参数
    public String accountType;
    // 高netWorth收款计划新增参数
    public String accountName;
    // 收款人信息来源
    public String profileFrom;

    /**
     * Accessors touch the same public field, so assigning it directly has the same effect as
     * calling the setter.
     */
    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Prints all eight fields in declaration order as name:value pairs joined by ", " inside
     * braces; a null field prints as the word null, e.g. "{ userAccount:null, receiverUserId:u1,
     * ... profileFrom:null }".
     */
    @Override

    public String toString() {
        // Each piece is concatenated before it is appended, so null fields never throw here.
        StringBuilder buffer = new StringBuilder();
        buffer.append("{ ");
        buffer.append("userAccount:" + this.userAccount + ", ");
        buffer.append("receiverUserId:" + this.receiverUserId + ", ");
        buffer.append("source:" + this.source + ", ");
        buffer.append("inputFlag:" + this.inputFlag + ", ");
        buffer.append("sourceId:" + this.sourceId + ", ");
        buffer.append("accountType:" + this.accountType + ", ");
        buffer.append("accountName:" + this.accountName + ", ");
        // The last pair has no trailing separator, so the output ends "profileFrom:x }".
        buffer.append("profileFrom:" + this.profileFrom);
        buffer.append(" }");
        return buffer.toString();
    }
}
