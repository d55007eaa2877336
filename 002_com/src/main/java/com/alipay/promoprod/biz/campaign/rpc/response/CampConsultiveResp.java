/*
 * Plain result holder for a consultation call: a success flag defaulting to false, an error code
 * and message, and a result list.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import java.util.List;

/**
 * @file: CampConsultiveResp.java
 */
public class CampConsultiveResp {
    /**
     * 当前请求是否为成功
     */
    public boolean         success                = false;
    /**
     * 出错码：
     */
    public String          errorCode;
    /**
     * 错误描述
     */
    public String          errorMsg;

    public List            campConsultiveResultList;

}
