package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

/**
 * The user's automatic investment plan of a fund.
 */
public class FundAipPlanDO implements Serializable {

}
