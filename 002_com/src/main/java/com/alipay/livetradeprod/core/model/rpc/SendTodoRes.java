/*
 * Shared result fields plus sendTodoRight, held as a string rather than a boolean.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.base.OnsiteBaseRes;

import java.io.Serializable;

public class SendTodoRes extends OnsiteBaseRes implements Serializable {
    public String sendTodoRight;
}
