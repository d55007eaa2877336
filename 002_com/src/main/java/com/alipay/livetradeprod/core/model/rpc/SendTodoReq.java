/*
 * Serializable request of two public strings, userId and actionParam, with no logic.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;

public class SendTodoReq extends ToString implements Serializable {
    public String userId;
    public String actionParam;
}
