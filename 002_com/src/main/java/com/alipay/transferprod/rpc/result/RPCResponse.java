/*
 * Base for the replies here, holding a success flag plus an error code and message as public
 * fields; success defaults to false, so a reply that never sets it reads as not successful.
 */
package com.alipay.transferprod.rpc.result;

import java.io.Serializable;

/**
 * RPC结果基类 错误信息为RPCResponse.code&RPCResponse.message
 *
 */
public class RPCResponse implements Serializable {
    /**
     * 是否请求成功
     */
    public boolean success;
    /**
     * 错误码
     */
    public String code;
    /**
     * 错误信息
     */
    public String message;

    @Override
    public String toString() {
        return "RPCResponse{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
