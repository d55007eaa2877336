/*
 * Receives a request's success data, exception or failure data on the main thread.
 */
package com.belrovia.wealth.stock.stockplate.request;

import com.alipay.mobile.beehive.rpc.RpcTask;

public interface ResponseCallBack {

    void onSuccess(Object data);

    void onException(Exception e, RpcTask task);

    void onFail(Object data);

}
