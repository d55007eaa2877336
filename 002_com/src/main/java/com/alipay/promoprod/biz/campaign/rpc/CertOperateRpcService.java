/*
 * Declares one remote call that sends a certificate generation request and returns the generation
 * result.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.CertGenRpcRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.response.CertGenRpcResultPB;

/**
 * 生成证书的RPC接口
 */
public interface CertOperateRpcService {
    CertGenRpcResultPB genCert(CertGenRpcRequestPB certGenRpcRequestPB);
}
