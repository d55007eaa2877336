/*
 * Returns fund theme information entries as a single raw list.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundThemeListResult extends CommonResult implements Serializable {

    /**
     * 基金主题信息列表
     */
	public List themes;

}
