package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;

/**
 * Answer of the push server to an untyped report.
 */
public class RpcResponse implements Serializable {

}
