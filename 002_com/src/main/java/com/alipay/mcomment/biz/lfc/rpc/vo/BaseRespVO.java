/*
 * Response base that carries a memo and a result status, which starts as "100" unless set.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class BaseRespVO extends VOBase implements Serializable {

    public String memo;
    public String resultStatus = "100";
}
