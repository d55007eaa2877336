package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 添加联系人前验证Response
 * 
 */
public class ContactAddValidateResp extends BaseRespVO {
}
