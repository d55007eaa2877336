package com.alipay.mobileprod.biz.contact.facade;

import com.alipay.mobileprod.biz.contact.dto.ContactMatchRequest;
import com.alipay.mobileprod.biz.contact.dto.ContactMatchResponse;

/**
 * 手机通讯录匹配相关
 * 查询绑定信息
 */
public interface MobileContactMatchService {

    /** 请求手机通讯录匹配 */
    ContactMatchResponse queryBindingInfo(ContactMatchRequest request);
}
