package com.alipay.promoprod.biz.campaign.rpc.response;

/**
 * @file: CampConsultiveSingleResult.java
 */
public class CampConsultiveSingleResult {
    /**
     * 咨询的活动Id
     */
    public String campId;
    /**
     * 用户对该活动的咨询结果
     */
    public String consultiveResultCode;
}
