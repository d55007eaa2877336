/*
 * Base response payload carrying a success flag together with a tip and an error code, message and
 * name for callers to read.
 */
package com.lorrezo.kbretailprod.biz.framework.api;

import com.lorrezo.kbretailprod.common.facade.model.ToString;

import java.io.Serializable;

public class ResponseData extends ToString implements Serializable {
    public boolean success;

    public String tip;

    public String errorCode;

    public String errorMsg;

    public String errorName;
}
