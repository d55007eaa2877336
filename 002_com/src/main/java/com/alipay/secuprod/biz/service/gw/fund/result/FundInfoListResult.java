/*
 * A PageResult subtype that holds one page of brief fund information entries.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.PageResult;

import java.io.Serializable;
import java.util.List;

public class FundInfoListResult extends PageResult implements Serializable {

    /**
     * 基金简要信息列表
     */
	public List fundBaseInfoList;

}
