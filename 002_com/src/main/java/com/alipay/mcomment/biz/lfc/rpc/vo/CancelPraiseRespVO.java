/*
 * Adds nothing; it inherits every field of the sync response it extends.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

public class CancelPraiseRespVO extends SyncUpStreamRespVO {

}
