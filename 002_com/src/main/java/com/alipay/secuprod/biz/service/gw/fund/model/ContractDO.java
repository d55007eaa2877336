/*
 * Names a contract document by name, number and title and gives the location it can be fetched
 * from; it only stores these four strings.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class ContractDO extends ToString implements Serializable {

    /** 合同名称 */
    public String             contractName;

    /** 合同编号 */
    public String             contractNo;

    /** 标题 */
    public String             contractTitle;

    /** 合同访问路径 */
    public String             contractLocation;

}
