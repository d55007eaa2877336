/*
 * Empty subclass that reuses every sync response field as it is.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

public class SaveReplyRespVO extends SyncUpStreamRespVO {

}
