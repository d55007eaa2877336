/*
 * Response with one overDistance flag that reads false when unset.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

public class JudgeDistanceResponse extends BaseRpcResponse implements Serializable {
    
    public boolean            overDistance;

}
