package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 电子券查询返回结果.
 */
public class QueryEcardRes extends BaseRespVO implements Serializable{

	/** 充值运营商信息 */
    public String      catName;

    /** 展示充值运营商信息 */
    public String      showCatname;

    /** 所在省份 */
    public String      areaName;

    /** 充值手机号 */
    public String      mobile;
    
    /** 充值业务类型 */
    public String      cshBizType;
    
    /** 公共文案 */
    public String      notice;
    
    /** 提示信息 */
    public String      cmsMsg;
    
    /** 电子券列表 */
    public List<EcardVO> ecardVOList;

}
