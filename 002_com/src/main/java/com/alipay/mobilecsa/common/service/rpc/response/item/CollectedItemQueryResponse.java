/*
 * Wraps a single Block for the collected items query and adds nothing else to the RPC response
 * base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.item;

import com.alipay.mobilecsa.common.service.facade.model.Block;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

public class CollectedItemQueryResponse extends BaseRpcResponse implements Serializable {
    public Block block;
}
