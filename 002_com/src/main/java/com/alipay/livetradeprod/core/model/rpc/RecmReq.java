/*
 * Request with two strings and a raw Map, extInfo, whose entries are untyped and need casts when
 * read.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class RecmReq extends ToString implements Serializable {
    public String tradeNo;
    public String reqSource;
    public Map extInfo;
}
