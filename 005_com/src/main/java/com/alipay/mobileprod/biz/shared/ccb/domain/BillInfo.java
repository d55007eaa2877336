package com.alipay.mobileprod.biz.shared.ccb.domain;

import java.io.Serializable;

/**
 * The bill part of a GetCreditCardAndBankInfoRespVO.
 */
public class BillInfo implements Serializable {
}
