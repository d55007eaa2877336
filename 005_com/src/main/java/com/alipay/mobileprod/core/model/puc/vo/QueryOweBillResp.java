package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 查询账单返回协议
 * 
 *
 */
public class QueryOweBillResp extends BaseRespVO implements Serializable {

	/** 账单标题 */
	public String title;

	/** 账单金额，单位：元 */
    public String billAmount;
    
    /**
     * 账单明细
     */
    public List<BillContentVO> billContent;
}
