package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.FamilyAcInfo;
import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.FamilyAppResources;

import java.io.Serializable;
import java.util.List;

/**
 *  家庭号主页
 * 
 */
public class FamilyAcHomeIndexResult extends CommonFamilyAcResult implements Serializable{

    /**
     * 家庭号主页帮助文件链接
     * 
     */
    public String helpUrl;
    
    /**
     * 是否可以申请家庭号
     * 
     */
    public boolean canApplyFamilyAc;
    
    /**
     * 是否可以新建关联家庭号
     * 
     */
    public boolean canAddFamilyAc;

    /**
     * 无法新建关联家庭号的原因提示
     * 
     */
    public String cannotAddTip;
    
    /**
     * 无法新建关联家庭号的错误码
     * 
     */
    public String cannotAddCode;

	/**
	 * 无法申请家庭号原因的提示
	 *
	 */
    public String cannotApplyTip;
	/**
	 * 家庭号列表
	 * 
	 */
	public List<FamilyAcInfo> familyAcInfos;
	
	/**
	 * 家庭资源列表
	 * 
	 */
	public FamilyAppResources familyAppResources;
}
