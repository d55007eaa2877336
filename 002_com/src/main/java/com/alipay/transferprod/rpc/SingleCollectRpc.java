/*
 * Declares one remote call that turns a SingleCreateReq into a SingleCollectCreateRes.
 */
package com.alipay.transferprod.rpc;

import com.alipay.transferprod.rpc.req.SingleCreateReq;
import com.alipay.transferprod.rpc.result.SingleCollectCreateRes;

public interface SingleCollectRpc {
   SingleCollectCreateRes createBill(SingleCreateReq req);
}
