/*
 * Plain holder of public fields with no behavior: ct is a long and the rest are strings.
 */
package com.alipay.mobile.socialcardsdk.biz.Model;

/**
 * 被删除更新消息实体定义
 */

public class DeleteUpdateMsgModel {
    public String categories;
    public long   ct;
    public String extend;
    public String feeds;
    public String op;
}
