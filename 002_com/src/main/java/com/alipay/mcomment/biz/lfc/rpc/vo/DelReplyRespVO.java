/*
 * Empty subclass that reuses every sync response field unchanged.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

public class DelReplyRespVO extends SyncUpStreamRespVO {
}
