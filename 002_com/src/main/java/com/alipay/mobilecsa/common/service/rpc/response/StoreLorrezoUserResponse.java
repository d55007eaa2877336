/*
 * Response with a single signSuccess flag, false unless the server sets it.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

public class StoreLorrezoUserResponse extends BaseRpcResponse implements Serializable {

    public boolean            signSuccess;
}
