package com.alipay.mwealthprod.biz.service.gw.model.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 转入余额宝模型
 *
 */
public class TransToYebRecordModel extends ToString implements Serializable{

	/**
	 * 是否转入余额前
	 * 
	 */
	public boolean transferIn;
	
	/**
	 * 转账时间
	 * 
	 */
	public long transferTime;
	
	/**
	 * 交易金额
	 * 
	 */
	public String amount;
	
	/**
	 * 业务号
	 * 
	 */
	public String bizNo;
	
	/**
	 * 备注
	 * 
	 */
	public String memo;

    /**
     * H5链接
     */
    public String scheme;

    /**
     * H5入口文案
     */
    public List<FamilyAcMenuModel> operateMenu;

    /**
     * 转出日期
     */
    public String transDate;

    /**
     * BI业务类型
     */
    public String bizType;
}
