/*
 * RPC reply that adds a list of space entries to the base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.SpaceInfo;

import java.io.Serializable;
import java.util.List;

public class CdpResponse extends BaseRpcResponse implements Serializable {

    public List<SpaceInfo> spaceInfoList;
}
