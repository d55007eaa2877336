/*
 * Adds pid, shopId and a raw, untyped spaceCodeList to the base request fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.List;

public class CdpRequest extends BaseRpcRequest implements Serializable {
    public String pid;
    public String shopId;
    public List spaceCodeList;
}
