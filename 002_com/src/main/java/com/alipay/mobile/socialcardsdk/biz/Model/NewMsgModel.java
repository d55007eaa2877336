/*
 * Behaviorless holder of the strings cid and fid and a long ct.
 */
package com.alipay.mobile.socialcardsdk.biz.Model;

public class NewMsgModel {
    public String cid;
    public long   ct;
    public String fid;
}
