package com.alipay.mobileprod.biz.shared.ccb.domain;

import java.io.Serializable;

/**
 * The bank part of a GetCreditCardAndBankInfoRespVO.
 */
public class BankInfo implements Serializable {
}
