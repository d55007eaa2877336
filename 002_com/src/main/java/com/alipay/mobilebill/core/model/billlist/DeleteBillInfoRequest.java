/*
 * Serializable holder of three public fields naming one bill entry, with no logic of its own.
 */
package com.alipay.mobilebill.core.model.billlist;

import java.io.Serializable;

public class DeleteBillInfoRequest implements Serializable {
    /*
     * 所属的业务方类型
     */
    public String bizType;
    /*
     * 外部订单唯一标识
     */
    public String bizInNo;
    /*
     * 交易完成时间
     */
    public long   gmtCreate;
}
