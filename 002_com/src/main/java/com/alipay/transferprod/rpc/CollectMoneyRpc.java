/*
 * Declares the remote calls for a collect-money flow, each taking one request object and returning
 * RPCResponse or a subclass of it, so success, code and message are on every reply.
 * collectMoneyQueryShareCode takes an untyped Object, so any request shape compiles, and the
 * interface itself enforces no call order.
 */
package com.alipay.transferprod.rpc;

import com.alipay.transferprod.rpc.req.ConsultSetAmountReq;
import com.alipay.transferprod.rpc.req.CreateMoneyBillReq;
import com.alipay.transferprod.rpc.req.CreateSessionReq;
import com.alipay.transferprod.rpc.req.QuitPayReq;
import com.alipay.transferprod.rpc.req.QuitSessionReq;
import com.alipay.transferprod.rpc.req.StartPayReq;
import com.alipay.transferprod.rpc.result.CollectMoneyShareCodeQueryResult;
import com.alipay.transferprod.rpc.result.ConsultSetAmountRes;
import com.alipay.transferprod.rpc.result.CreateMoneyBillRes;
import com.alipay.transferprod.rpc.result.CreateSessionRes;
import com.alipay.transferprod.rpc.result.RPCResponse;
import com.alipay.transferprod.rpc.result.StartPayRes;

public interface CollectMoneyRpc {
   CollectMoneyShareCodeQueryResult collectMoneyQueryShareCode(Object req);

   CreateSessionRes createSession(CreateSessionReq req);

   /**
    * quitSession and quitPay return the bare base response, so callers get only success, code and
    * message back.
    */
   RPCResponse quitSession(QuitSessionReq req);

   StartPayRes startPay(StartPayReq req);

   CreateMoneyBillRes createbill(CreateMoneyBillReq req);

   ConsultSetAmountRes consultSetAmount(ConsultSetAmountReq req);

   RPCResponse quitPay(QuitPayReq req);
}
