package com.alipay.mobileprod.biz.shared.ccb.domain;

import java.io.Serializable;

/**
 * The user's credit card part of a GetCreditCardAndBankInfoRespVO.
 */
public class UserCardInfo implements Serializable {
}
