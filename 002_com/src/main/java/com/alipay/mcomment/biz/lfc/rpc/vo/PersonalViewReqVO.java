/*
 * Adds nothing to the trends view paging request it extends.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

public class PersonalViewReqVO extends TrendsViewReqVO {

}
