/*
 * A PageResult subtype that carries one page of fund net value entries in a raw list.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.PageResult;

import java.io.Serializable;
import java.util.List;

public class FundNetValueResult extends PageResult implements Serializable{


    /**
     * 基金净值表现列表
     */
	public List fundNetValues;

}
