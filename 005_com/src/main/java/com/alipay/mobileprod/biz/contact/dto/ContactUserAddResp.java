package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 添加联系人
 */
public class ContactUserAddResp extends BaseRespVO {
}
