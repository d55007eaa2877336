/*
 * Holds one step of a transaction as a stage label, its description and a boolean flag.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class TransactionStage
extends ToString
implements Serializable {
    public boolean status;
    public String stage;
    public String stageDescription;
}
