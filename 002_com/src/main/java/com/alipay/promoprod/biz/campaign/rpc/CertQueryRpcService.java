/*
 * Declares one remote call that queries a user's certificate information from a request object
 * into a result object.
 */
package com.alipay.promoprod.biz.campaign.rpc;

import com.alipay.promoprod.biz.campaign.rpc.request.CertQueryRpcRequestPB;
import com.alipay.promoprod.biz.campaign.rpc.response.CertQueryRpcResultPB;

public interface CertQueryRpcService {
    CertQueryRpcResultPB queryUserCertInfo(CertQueryRpcRequestPB certQueryRpcRequestPB);
}
