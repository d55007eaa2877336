package com.alipay.promoprod.merchant.rpc.request;

/**
 * 领取众筹入参
 */
public class ReceiveCrowdRequest {

    /**
     * 加密的众筹编号
     */
    public String encryptCrowdNo;
    /**
     * 加密签名
     */
    public String sign;

}
