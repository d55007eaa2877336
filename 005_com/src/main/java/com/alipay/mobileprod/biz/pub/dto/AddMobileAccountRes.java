package com.alipay.mobileprod.biz.pub.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * add mobile account 
 */
public class AddMobileAccountRes extends BaseRespVO{
	
}
