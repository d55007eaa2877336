package com.alipay.kbcomment.common.service.rpc.request.comment;

import java.io.Serializable;

/**
 * Signs (action "Y") the comment protocol for the signed-in user.
 */
public class ProtocolSignRpcReq implements Serializable {
    public String action;
}
