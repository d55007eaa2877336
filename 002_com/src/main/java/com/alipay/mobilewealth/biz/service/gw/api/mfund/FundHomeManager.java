package com.alipay.mobilewealth.biz.service.gw.api.mfund;

/**
 * 基金主页 RPC 接口; the home page's asset query itself goes through FundHomeManagerPB.
 */
public interface FundHomeManager {
}
