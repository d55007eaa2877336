package com.alipay.mobileprod.core.model.puc.domain;

import java.io.Serializable;

/**
 * 缴费机构: one institution that bills can be paid to, as the institution list query returns it.
 */
public class ChargeInst implements Serializable {
}
