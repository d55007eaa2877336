/*
 * Report from a user with an int type and an int tag, both 0 unless set.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

public class InputReportReq implements Serializable {
    public String userId;

    /**
     * 汇报对象标识
     */
    public int type;

    /**
     *
     * 标签标识
     *
     */
    public int                                 tag;
}
