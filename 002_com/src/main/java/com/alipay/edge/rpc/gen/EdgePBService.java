/*
 * RPC contract: updateData sends an EdgeRequest and returns an EdgeResult.
 */
package com.alipay.edge.rpc.gen;

public interface EdgePBService {

    EdgeResult updateData(EdgeRequest edgeRequestData);

}
