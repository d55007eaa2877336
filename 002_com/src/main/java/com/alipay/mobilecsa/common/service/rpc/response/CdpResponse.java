/*
 * Response holding a raw list of space info entries plus the common envelope fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class CdpResponse extends BaseRpcResponse implements Serializable {

    public List spaceInfoList;
}
