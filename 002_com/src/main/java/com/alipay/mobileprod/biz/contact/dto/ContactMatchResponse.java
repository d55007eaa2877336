/*
 * Response to a phone address-book match, with an untyped list of match results and the latest
 * match time as a long.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.List;

/**
 * 手机通讯录匹配响应
 */
public class ContactMatchResponse extends BaseRespVO {
    public long latestMatchTime;
    /**
     * 返回的匹配结果
     */
    public List mobileBindingList;
}
