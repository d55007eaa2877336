/*
 * Declares one RPC operation, addAmount, which takes a request carrying a voucher ID and returns a
 * LehuaOperateResponse.
 */
package com.alipay.promoprod.biz.lehua.rpc;

import com.alipay.promoprod.biz.lehua.rpc.request.LehuaOperateRequest;
import com.alipay.promoprod.biz.lehua.rpc.response.LehuaOperateResponse;

public interface LehuaOperateRpcService {

    LehuaOperateResponse addAmount(LehuaOperateRequest operateRequest);

}
