/*
 * Empty root class, extended here by BaseRespVO.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

public class VOBase {

}
