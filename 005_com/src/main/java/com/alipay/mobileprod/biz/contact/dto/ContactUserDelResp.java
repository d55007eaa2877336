package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 删除联系人
 */
public class ContactUserDelResp extends BaseRespVO {
}
