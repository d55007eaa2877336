/*
 * Adds only a nullable mallId string to the base request fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class MallRequest extends BaseRpcRequest implements Serializable {
    public String mallId;
}
